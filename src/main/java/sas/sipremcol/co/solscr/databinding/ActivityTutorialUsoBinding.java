/*
 * Gives typed access to the views of the activity_tutorial_uso layout. Either inflate overload
 * builds the tree and passes its root to bind, or a caller hands bind a root it already has. bind
 * looks up the two buttons, the lower layout and the pager by ID and stores them in final fields.
 * No instance exists unless every view was found, since bind throws instead of returning a partial
 * binding.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sas.sipremcol.co.solscr.R;

public final class ActivityTutorialUsoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAtras;

  @NonNull
  public final Button btnSiguiente;

  @NonNull
  public final RelativeLayout layoutInferior;

  @NonNull
  public final ViewPager pagerTutorial;

  private ActivityTutorialUsoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAtras,
      @NonNull Button btnSiguiente, @NonNull RelativeLayout layoutInferior,
      @NonNull ViewPager pagerTutorial) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.btnSiguiente = btnSiguiente;
    this.layoutInferior = layoutInferior;
    this.pagerTutorial = pagerTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialUsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialUsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params suited to it. Attaching is
    // always done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tutorial_uso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialUsoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.btn_atras;
      Button btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.btn_siguiente;
      Button btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      id = R.id.layout_inferior;
      RelativeLayout layoutInferior = ViewBindings.findChildViewById(rootView, id);
      if (layoutInferior == null) {
        break missingId;
      }

      id = R.id.pager_tutorial;
      ViewPager pagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (pagerTutorial == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast requires the root to be a RelativeLayout, and
      // any other root type raises ClassCastException.
      return new ActivityTutorialUsoBinding((RelativeLayout) rootView, btnAtras, btnSiguiente,
          layoutInferior, pagerTutorial);
    }
    // Example: with btn_atras found but btn_siguiente absent, id still holds R.id.btn_siguiente,
    // so the message ends with that ID's full name in package:id/btn_siguiente form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
