/*
 * Fluent entry point. with() stores the activity, load() passes it to the root element's onCreate,
 * and into() renders that element into the container and adds the view. Call into() after load(),
 * because it uses the element that load() set.
 */
package sunset.gitcore.android.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 框架入口
 */
public class CoreUI {

  private ViewGroup root;

  private UIElement rootElement;

  private FragmentActivity activity;

  private CoreUI() {

  }

  public CoreUI into(ViewGroup root) {
    this.root = root;
    View element = this.rootElement.onRender(root);
    this.root.addView(element);
    return this;
  }

  public CoreUI load(UIElement element) {
    this.rootElement = element;
    this.rootElement.onCreate(activity);
    return this;
  }

  public static CoreUI with(FragmentActivity activity) {
    CoreUI core = new CoreUI();
    core.activity = activity;
    return core;
  }
}
