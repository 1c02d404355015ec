package sunset.gitcore.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirator.support.v1.app.App;

/**
 * An element that builds its own row view. The host (the activity it is shown in) is handed down
 * by DialogBuilder and by containers such as ListViewItem.
 */
public abstract class ListItem {

  private Object host;

  public abstract View createView(LayoutInflater inflater, ViewGroup parent);

  public Object getHost() {
    return host;
  }

  public void setHost(Object host) {
    this.host = host;
  }

  /**
   * The host when it is a context, otherwise the application.
   */
  public Context getContext() {
    // With no host, or a host that is not a Context, this is the application, which has no
    // activity theme and cannot show dialogs.
    return host instanceof Context ? (Context) host : App.current();
  }
}
