/*
 * Binds the activity_tutorial_reportar_error layout, a ScrollView root holding one required
 * ImageView. inflate builds the layout and hands its root to bind, which returns the binding or
 * throws if the image view is absent.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class ActivityTutorialReportarErrorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgTutoEnviarBd;

  private ActivityTutorialReportarErrorBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgTutoEnviarBd) {
    this.rootView = rootView;
    this.imgTutoEnviarBd = imgTutoEnviarBd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialReportarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialReportarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because parent only shapes the layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tutorial_reportar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialReportarErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only one view is required, so a break here always leaves id equal to
      // R.id.img_tuto_enviar_bd.
      id = R.id.img_tuto_enviar_bd;
      ImageView imgTutoEnviarBd = ViewBindings.findChildViewById(rootView, id);
      if (imgTutoEnviarBd == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout's top view to be a ScrollView or a subclass of
      // it.
      return new ActivityTutorialReportarErrorBinding((ScrollView) rootView, imgTutoEnviarBd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
