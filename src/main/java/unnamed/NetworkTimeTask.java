package unnamed;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Async task that fetches the date header from given url
 */
public class NetworkTimeTask extends AsyncTask<String, Void, Long> {

    public TimeListener listener;

    public NetworkTimeTask(TimeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public Long doInBackground(String... strings) {
        return fetchTime(strings);
    }

    public void deliverResult(Long result) {
        if(listener != null) listener.onTimeFetched(result);
    }

    /**
     * Connects to given URL and uses date header value as current epoch time in seconds.
     *
     * @param urls The first entry is the URL to connect to
     * @return unix utc time in seconds.
     */
    public Long fetchTime(String... urls) {
        // return 0 (= time not set) in case of connection problems.
        long time = 0;
        try {
            URL url = new URL(urls[0]);
            URLConnection urlConnection = url.openConnection();
            urlConnection.setConnectTimeout(3000);
            urlConnection.connect();
            time = urlConnection.getDate()/1000;
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return time;
    }

    @Override
    public void onPostExecute(Long result) {
        deliverResult(result);
    }

    public interface TimeListener {
        void onTimeFetched(long time);
    }
}
