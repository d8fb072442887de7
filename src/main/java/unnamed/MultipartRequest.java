/*
 * Builds a Volley request whose body is multipart/form-data. getBody writes the string parameters
 * first, then the file parts, then the closing boundary, all into an in-memory buffer. The
 * boundary is fixed at construction and also named in getBodyContentType, so the body and the
 * header agree. A successful response is passed through whole as a NetworkResponse with its cache
 * headers parsed. Delivery goes to the listeners stored at construction, and file parts come from
 * getFileParts.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class MultipartRequest extends Request<NetworkResponse> {

    public final String boundary;

    public Response.ErrorListener errorListener;

    public Response.Listener<NetworkResponse> successListener;

    public Map<String, String> params;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        successListener = listener;

        this.errorListener = errorListener;

        // The boundary is "apiclient-" plus the current time in milliseconds, so two requests
        // built in the same millisecond share it.
        boundary = "apiclient-" + System.currentTimeMillis();
    }

    public MultipartRequest(String url, Map<String, String> params, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);

        successListener = listener;

        this.errorListener = errorListener;

        this.boundary = "apiclient-" + System.currentTimeMillis();

        this.params = params;
    }

    public Map<String, FileUpload> getFileParts() {
        throw null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Params given to the second constructor take precedence; otherwise this falls back to
        // Request.getParams.
        return params != null ? params : super.getParams();
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {

        try {

            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception ex) {

            // Any failure while parsing the cache headers is returned as a NetworkError instead of
            // being thrown.
            return Response.error(new NetworkError(ex));
        }
    }

    public final void writeFilePart(DataOutputStream output, FileUpload fileUpload, String fieldName) throws IOException {
        output.writeBytes("--" + boundary + "\r\n");
        // Lines that carry names go through getParamsEncoding. writeBytes, which keeps only the
        // low byte of each char, is used only for the boundary and fixed separators.
        output.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileUpload.getFileName() + "\"\r\n").getBytes(getParamsEncoding()));
        // A null or blank type omits the Content-Type line; either way, one empty line ends the
        // part headers.
        if (fileUpload.getType() == null || fileUpload.getType().trim().isEmpty()) {
            output.writeBytes("\r\n");
        } else {
            output.writeBytes("Content-Type: " + fileUpload.getType() + "\r\n");
            output.writeBytes("\r\n");
        }

        ByteArrayInputStream input = new ByteArrayInputStream(fileUpload.getData());
        // Copies the data in chunks of at most 1 MiB. For 2.5 MiB of data, the reads are 1 MiB, 1
        // MiB and 0.5 MiB; then available() is 0, the next read returns no bytes, and the loop
        // ends. Empty data gives a zero-length buffer and nothing is copied.
        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(input.available(), maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead;
        for (bytesRead = input.read(buffer, 0, bufferSize); bytesRead > 0; bytesRead = input.read(buffer, 0, bufferSize)) {
            output.write(buffer, 0, bufferSize);
            bufferSize = Math.min(input.available(), maxBufferSize);
        }

        output.writeBytes("\r\n");
    }

    public final void writeStringPart(DataOutputStream output, String fieldName, String value) throws IOException {
        output.writeBytes("--" + boundary + "\r\n");
        output.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"\r\n").getBytes(getParamsEncoding()));
        output.writeBytes("\r\n");
        output.write((value + "\r\n").getBytes(getParamsEncoding()));
    }

    public final void writeFileParts(DataOutputStream out, Map<String, FileUpload> fileParts) throws IOException {
        for (Map.Entry<String, FileUpload> entry : fileParts.entrySet()) {
            writeFilePart(out, entry.getValue(), entry.getKey());
        }
    }

    public final void writeStringParts(DataOutputStream output, Map<String, String> params, String paramsEncoding) throws IOException {
        try {

            for (Map.Entry<String, String> entry : params.entrySet()) {
                writeStringPart(output, entry.getKey(), entry.getValue());
            }

        } catch (UnsupportedEncodingException ex) {

            // An UnsupportedEncodingException from getBytes(getParamsEncoding()) is rethrown
            // unchecked, with the encoding name in the message.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, ex);
        }
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        successListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        DataOutputStream output = new DataOutputStream(byteArrayOutputStream);

        try {

            Map<String, String> params = this.getParams();

            if (params != null && params.size() > 0) {
                writeStringParts(output, params, this.getParamsEncoding());
            }

            Map<String, FileUpload> fileParts = getFileParts();

            if (fileParts != null && fileParts.size() > 0) {
                writeFileParts(output, fileParts);
            }

            // The closing delimiter is the boundary followed by "--"; it is written even when
            // there are no parts.
            output.writeBytes("--" + boundary + "--\r\n");

            return byteArrayOutputStream.toByteArray();

        } catch (IOException e) {

            // On an IOException the stack trace is printed and getBody returns null.
            e.printStackTrace();
        }

        return null;
    }
}
