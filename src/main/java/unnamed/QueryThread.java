/*
 * Runs a client-list query from a background thread and delivers everything on the main thread
 * through a Handler bound to the main looper. Two static flags shared by all instances steer run:
 * mode 2 posts a single failure while enabled is set, and mode 1 switches the requested status on
 * each call. The query is built and started in a task posted to the main thread, and
 * ClientListCallback receives the response. parseResponse turns a JSON array of objects into lists
 * of key-value CrudData.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.valrodex.coredroid.entities.QueryInfo;
import com.valrodex.payment.entities.CrudData;
import com.valrodex.payment.entities.Session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryThread extends Thread {

  public int mode;
  public QueryCallback callback;
  public Handler handler;

  public static boolean enabled = true;
  public static boolean alternate = false;

  public QueryThread(int mode, QueryCallback callback) {
    this.mode = mode;
    this.callback = callback;
    handler = new Handler(Looper.getMainLooper());
  }

  public static List parseResponseOf(QueryThread thread, String response) {
    return thread.parseResponse(response);
  }

  public static QueryCallback callbackOf(QueryThread thread) {
    return thread.callback;
  }

  public final List<List<CrudData>> parseResponse(String response) {
    List<List<CrudData>> lists = new ArrayList<List<CrudData>>();

    try {
      JSONArray jsonArray = new JSONArray(response);

      for (int i = 0; i < jsonArray.length(); i++) {
        List<CrudData> list = new ArrayList<CrudData>();
        JSONObject jObject = jsonArray.getJSONObject(i);

        Iterator<String> iterator = jObject.keys();

        while (iterator.hasNext()) {
          String key = iterator.next();

          try {
            Object value = jObject.get(key);

            list.add(new CrudData(key, value.toString()));
          } catch (JSONException e) {
          }
        }

        lists.add(list);
      }
    } catch (JSONException e) {
      // A malformed outer array or element makes the whole result null, while a single unreadable
      // key is just skipped.
      return null;
    }

    return lists;
  }

  @Override
  public void run() {
    if (mode == 2 && enabled) {
      enabled = false;
      handler.post(() -> callback.onError(new RuntimeException("fail")));
    } else {
      // Status defaults to 6. Mode 1 gives 1 on every second call and mode 4 always gives 1, so
      // three mode-1 runs starting with alternate false request 6, then 1, then 6.
      int status = 6;

      if (mode == 1) {
        if (alternate) status = 1;

        alternate = !alternate;

        // A mode-1 run switches the one-shot mode-2 failure back on.
        if (!enabled) enabled = true;
      } else if (mode == 4) status = 1;

      int finalStatus = status;

      handler.post(() -> {
        final ApiClient queryClient = new ClientQuery();
        queryClient.noCache = true;

        Session session = SessionManager.getSession();

        // For session type 3 the query is narrowed to the session party's ID as AgentID, and other
        // types add no criterion.
        String extraCriteria = session.Type == 3 ? " AgentID=" + session.Party.ID : "";

        queryClient.executeQuery("Client", new QueryInfo(mode, finalStatus, extraCriteria, " ID Desc"), new ClientListCallback(this));
      });
    }
  }
}
