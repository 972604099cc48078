/*
 * Checks a URL with a HEAD request and reports the HTTP status to the player through d_2.a, then
 * wakes any thread waiting on this object. Connect and read timeouts are 10 seconds, caches are
 * off, and an I/O failure is reported as 500.
 */
package haptic.playback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import com.immersion.hapticmediasdk.d_2;

public class UrlValidator
  implements Runnable
{
  public final d_2 hapticPlayer;
  private URL url;

  /**
   * A malformed URL fails here, not in run.
   */
  public UrlValidator(d_2 hapticPlayer, String url)
    throws MalformedURLException
  {
    this.hapticPlayer = hapticPlayer;
    this.url = new URL(url);
  }

  private void notifyResult(int responseCode)
  {
    // The status is stored and notifyAll is called under this object's lock, so a thread waiting
    // on this object sees the result when it wakes.
    synchronized (this)
    {
      d_2.a(this.hapticPlayer, responseCode);
      notifyAll();
      return;
    }
  }

  public void run()
  {
    int responseCode;
    HttpURLConnection connection = null;
    try
    {
      connection = (HttpURLConnection)this.url.openConnection();
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      connection.setUseCaches(false);
      connection.setRequestMethod("HEAD");
      // getResponseCode returns -1 when the reply is not valid HTTP.
      responseCode = connection.getResponseCode();
    }
    catch (IOException e)
    {
      com.immersion.hapticmediasdk.b.b_2.d("ValidateURL", e.getMessage());
      notifyResult(500);
      return;
    }
    catch (Throwable e)
    {
      // Other throwables also report 500 first, so waiting threads are released before the error
      // is thrown on.
      notifyResult(500);
      throw e;
    }
    finally
    {
      // disconnect runs on every path, including after that throw.
      if (connection != null)
        connection.disconnect();
    }
    notifyResult(responseCode);
  }
}
