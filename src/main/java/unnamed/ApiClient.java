/*
 * Builds requests for a remote execute/query service and delivers the outcome through ApiCallback.
 * The builder methods fill a RequestInfo with the configured domain, a target, an operation type
 * and optional extras. The execute methods serialize that RequestInfo with Gson, post it to
 * baseUrl plus "execute", and pass the raw reply through handleResponse. query, getRecord,
 * getValue and executeMultipart configure an HttpTask directly, and the first three parse their
 * own reply shapes. Every network path gets its task from createTask, which throws in this class,
 * so a subclass has to return a working HttpTask.
 */
package unnamed;

import android.util.Log;

import com.valrodex.coredroid.appclient.dto.MethodInfo;
import com.valrodex.coredroid.appclient.dto.QueryRequest;
import com.valrodex.coredroid.appclient.entities.Extra;
import com.valrodex.coredroid.entities.ApiRequest;
import com.valrodex.coredroid.entities.OpType;
import com.valrodex.coredroid.entities.QueryInfo;
import com.valrodex.coredroid.entities.QueryResponse;
import com.valrodex.coredroid.entities.RequestInfo;
import com.valrodex.coredroid.entities.ResponseInfo;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

   /**
    * Copied onto each task by executeRequest and executeTask; query, getRecord and getValue force
    * their own tasks to noCache regardless of this value.
    */
   public boolean noCache = false;
   /**
    * When non-null, serialized as a JSON string into RequestInfo.Extra by buildRequestInfo and
    * buildMethodRequestInfo; query requests never carry it.
    */
   public List<Extra> extras;
   /**
    * Tag given to the task built by query; queryFromCache overwrites it on a cache miss, and the
    * new value stays for later query calls too.
    */
   public String lastCacheKey = "query";
   public String baseUrl;

   public ApiClient() {
      this.baseUrl = ServerConfig.baseUrl;
   }

   /**
    * paramsJson is stored as an already-encoded string, so it is nested as a JSON string value
    * when the whole RequestInfo is serialized.
    */
   public RequestInfo buildRequestInfo(String target, int reqType, String paramsJson) {
      RequestInfo requestInfo = new RequestInfo();
      requestInfo.Domain = ServerConfig.domain;
      requestInfo.Target = target;
      requestInfo.ReqType = reqType;
      requestInfo.AsJson = true;
      if (extras != null) {
         requestInfo.Extra = new Gson().toJson(extras);
      }
      requestInfo.Entity = paramsJson;
      return requestInfo;
   }

   /**
    * Unlike buildRequestInfo, AsJson is left at its default and the call is described by
    * methodInfo instead of an Entity string.
    */
   public RequestInfo buildMethodRequestInfo(String target, MethodInfo methodInfo) {
      RequestInfo requestInfo = new RequestInfo();
      requestInfo.Domain = ServerConfig.domain;
      requestInfo.Target = target;
      requestInfo.ReqType = OpType.CallMethod;
      if (extras != null) {
         requestInfo.Extra = new Gson().toJson(extras);
      }
      requestInfo.Method = methodInfo;
      return requestInfo;
   }

   /**
    * Sets neither Extra nor Entity, so extras are not sent with queries.
    */
   public RequestInfo buildQueryRequestInfo(String target, QueryInfo queryInfo) {
      RequestInfo requestInfo = new RequestInfo();
      requestInfo.Query = queryInfo;
      requestInfo.Domain = ServerConfig.domain;
      requestInfo.Target = target;
      requestInfo.ReqType = OpType.Query;
      requestInfo.AsJson = true;
      return requestInfo;
   }

   /**
    * UnAuthorized is checked before Success, so a reply flagged both ways still ends in onError
    * with the fixed session message. A successful reply with a null Result yields an empty string;
    * otherwise Result's toString() is passed on. A failed reply without an Error object gets a
    * fixed generic message.
    */
   public final void handleResponse(String response, ApiCallback callback) {

      ResponseInfo responseInfo = GsonProvider.get().fromJson(response, ResponseInfo.class);
      if (responseInfo.UnAuthorized) {
         callback.onError("\u0627\u0644\u062c\u0644\u0633\u0629 \u0627\u0646\u0646\u0647\u062a , \u0627\u0644\u0631\u062c\u0627\u0621 \u0642\u0645 \u0628\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644");
      } else if (responseInfo.Success) {
         String result = responseInfo.Result == null ? "" : responseInfo.Result.toString();
         callback.onSuccess(result);
      } else {
         String errMessage = responseInfo.Error != null ? responseInfo.Error.Message : "حدث مشكلة غير معروفة";
         callback.onError(errMessage);
      }
   }

   public HttpTask createTask() {
      // the base client supplies no task
      throw null;
   }

   /**
    * Transport failures reach the caller unchanged, while any body that arrives is decoded by
    * handleResponse, so callers see only the server's Result or an error text. noCache is copied
    * before execute so the task uses the current setting.
    */
   public void executeRequest(final ApiCallback callback, ApiRequest request) {
      Log.i("CoreDroid", "Client provider.execute: ");
      HttpTask task = createTask();
      task.noCache = noCache;
      task.execute(request, new ApiCallback() {
         @Override
         public void onError(String data) {
            callback.onError(data);
         }

         @Override
         public void onSuccess(String data) {
            ApiClient.this.handleResponse(data, callback);
         }
      });
   }

   /**
    * Same wrapping as executeRequest, for a task whose path, files or json are already set.
    */
   public void executeTask(final ApiCallback callback, HttpTask task) {
      task.noCache = noCache;
      task.execute(new ApiCallback() {
         @Override
         public void onError(String err) {
            callback.onError(err);
         }

         @Override
         public void onSuccess(String data) {
            ApiClient.this.handleResponse(data, callback);
         }
      });
   }

   /**
    * If building or serializing the RequestInfo throws, the failure is only logged and the request
    * is still sent with a null body.
    */
   public void executeApi(String target, int reqType, String paramsJson, final ApiCallback callback) {
      Log.i("CoreDroid", "Client-execute: ");
      ApiRequest request = new ApiRequest();
      request.setTag(target);
      request.setRequestMethod(1);
      request.setUrl(baseUrl + "execute");
      Log.i("CoreDroid", "before toJson ");
      String jsonBody = null;
      try {
         RequestInfo ri = buildRequestInfo(target, reqType, paramsJson);
         Log.i("CoreDroid", "after get requestInfo ");
         Log.i("CoreDroid", "try toJson  requestInfo");
         jsonBody = new Gson().toJson(ri);
      } catch (Exception ex) {
         Log.i("CoreDroid", "error toJson:  " + ex.getMessage());
      }
      request.setJsonBody(jsonBody);
      executeRequest(callback, request);
   }

   /**
    * The serialized RequestInfo is added to the caller's files map under "requestinfo", so that
    * map is changed and a null map fails here. The upload goes to baseUrl plus "registerclient"
    * with request type 3, and the reply passes through handleResponse.
    */
   public void executeMultipart(String target, int reqType, Map<String, FileUpload> files, String paramsJson, final ApiCallback callback) {
      Log.i("CoreDroid", "executeMultipart: ");
      RequestInfo ri = buildRequestInfo(target, reqType, paramsJson);
      String jsonBody = new Gson().toJson(ri);
      Log.i("CoreDroid", "jsonBody: " + jsonBody);
      byte[] data = EncodingUtils.toBytes(jsonBody);
      files.put("requestinfo", new FileUpload("requestinfo", data, "application/json"));
      HttpTask task = createTask();
      task.requestType = 3;
      task.path = baseUrl + "registerclient";
      task.files = files;
      task.tag = target;
      executeTask(callback, task);
   }

   /**
    * Sends {"query": query} and expects an object whose GetRecordResult field holds a JSON array
    * encoded as a string; only the first row is returned. A missing field, an unparsable array or
    * an empty array (getJSONObject(0) throws) all give the fixed not-found message. Exceptions
    * while setting up the task are only printed, and the callback is not called then.
    */
   public void getRecord(String query, final ApiCallback callback) {
      try {
         Map<String, String> data = new HashMap<String, String>();
         data.put("query", query);
         String json = GsonProvider.get().toJson(data);
         HttpTask task = createTask();
         task.tag = "rec";
         task.path = baseUrl + "getrecord";
         task.requestType = 1;
         task.json = json;
         task.noCache = true;

         task.execute(new ApiCallback() {
            @Override
            public void onError(String err) {
               if (callback != null) {
                  callback.onError(err);
               }
            }

            @Override
            public void onSuccess(String data) {
               try {
                  JSONObject jsonObj = new JSONObject(data);
                  String result = jsonObj.getString("GetRecordResult");
                  JSONArray arr = new JSONArray(result);
                  JSONObject row = arr.getJSONObject(0);
                  if (callback != null) {
                     callback.onSuccess(row.toString());
                  }
               } catch (JSONException err) {
                  if (callback != null) {
                     callback.onError("لم يتم العثور على البيانات");
                  }
               }
            }
         });
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public void executeMethod(String target, MethodInfo methodInfo, ApiCallback callback) {
      ApiRequest request = new ApiRequest();
      request.setTag(target);
      request.setRequestMethod(1);
      request.setUrl(baseUrl + "execute");

      String jsonBody = new Gson().toJson(buildMethodRequestInfo(target, methodInfo));
      request.setJsonBody(jsonBody);
      executeRequest(callback, request);
   }

   /**
    * Same flow as executeApi with a Query payload; a serialization failure leaves a null body that
    * is still sent.
    */
   public void executeQuery(String target, QueryInfo queryInfo, ApiCallback callback) {
      Log.i("CoreDroid", "Client-executeQuery: ");
      ApiRequest request = new ApiRequest();
      request.setTag(target);
      request.setRequestMethod(1);
      request.setUrl(baseUrl + "execute");
      Log.i("CoreDroid", "before toJson ");
      String jsonBody = null;
      try {
         RequestInfo requestInfo = buildQueryRequestInfo(target, queryInfo);
         jsonBody = new Gson().toJson(requestInfo);
      } catch (Exception ex) {
         Log.i("CoreDroid", "error toJson:  " + ex.getMessage());
      }
      request.setJsonBody(jsonBody);
      executeRequest(callback, request);
   }

   /**
    * Bypasses handleResponse: the reply is read as a QueryResponse, whose Result goes to onSuccess
    * and Message to onError. A null callback drops the outcome, and setup exceptions are only
    * printed.
    */
   public void query(String sql, final ApiCallback callback) {
      Log.i("coredroid", "Query is: " + sql);
      try {
         String json = new Gson().toJson(new QueryRequest(sql));

         HttpTask task = createTask();
         task.tag = lastCacheKey;
         task.path = baseUrl + "query";
         task.requestType = 1;
         task.json = json;
         task.noCache = true;

         task.execute(new ApiCallback() {
            @Override
            public void onError(String err) {
               if (callback != null) {
                  callback.onError(err);
               }
            }

            @Override
            public void onSuccess(String data) {
               QueryResponse queryResponse = GsonProvider.get().fromJson(data, QueryResponse.class);
               if (callback != null) {
                  if (queryResponse.Success) {
                     callback.onSuccess(queryResponse.Result);
                  } else {
                     callback.onError(queryResponse.Message);
                  }
               }
            }
         });
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * A hit in the Volley cache under cacheKey is decoded as UTF-8 and delivered synchronously,
    * with no network call. On a miss the key is stored in lastCacheKey before query runs, so that
    * task is tagged with it.
    */
   public void queryFromCache(String sql, String cacheKey, ApiCallback callback) {
      Log.i("coredroid", "queryFromCache is: " + sql);
      com.android.volley.Cache.Entry cachedItem = VolleySingleton.getRequestQueue().getCache().get(cacheKey);
      if (cachedItem != null) {
         try {
            String result = new String(cachedItem.data, "UTF-8");
            if (callback != null) {
               callback.onSuccess(result);
            }
         } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
         }
      } else {
         lastCacheKey = cacheKey;
         query(sql, callback);
      }
   }

   /**
    * Sends {"query": val} to baseUrl plus "getvalue" and passes the GetValueResult string on; a
    * reply that lacks that field or is not a JSON object reports the JSONException message. Unlike
    * getRecord, setup exceptions are not caught here.
    */
   public void getValue(String val, final ApiCallback callback) {

      Map<String, String> data = new HashMap<String, String>();
      data.put("query", val);
      String json = GsonProvider.get().toJson(data);

      HttpTask task = createTask();
      task.tag = "val";
      task.path = baseUrl + "getvalue";
      task.requestType = 1;
      task.json = json;
      task.noCache = true;

      task.execute(new ApiCallback() {
         @Override
         public void onError(String err) {
            if (callback != null) {
               callback.onError(err);
            }
         }

         @Override
         public void onSuccess(String data) {
            try {
               JSONObject jsonObj = new JSONObject(data);
               String result = jsonObj.getString("GetValueResult");
               if (callback != null) {
                  callback.onSuccess(result);
               }
            } catch (JSONException err) {
               if (callback != null) {
                  callback.onError(err.getMessage());
               }
            }
         }
      });
   }
}
