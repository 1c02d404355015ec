/*
 * Attaches a ListItem to an activity and adds its view to a container. with() fixes the activity,
 * load() makes that activity the item's host, and into() inflates the view and adds it, so load
 * must come before into.
 */
package sunset.gitcore.android.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shows a ListItem inside a container of an activity, as CoreUI does for UIElements.
 */
public class DialogBuilder {

  private Activity activity;

  private ListItem item;

  private DialogBuilder() {

  }

  public static DialogBuilder with(Activity activity) {
    DialogBuilder builder = new DialogBuilder();
    builder.activity = activity;
    return builder;
  }

  public DialogBuilder load(ListItem item) {
    this.item = item;
    item.setHost(activity);
    return this;
  }

  public DialogBuilder into(ViewGroup container) {
    container.addView(item.createView(LayoutInflater.from(activity), container));
    return this;
  }
}
