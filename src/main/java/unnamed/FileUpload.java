package unnamed;

/**
 * One file part of a multipart request: its file name, its bytes and its content type.
 */
public class FileUpload {

    public final String fileName;

    public final byte[] data;

    public final String type;

    public FileUpload(String fileName, byte[] data, String type) {
        this.fileName = fileName;
        this.data = data;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
