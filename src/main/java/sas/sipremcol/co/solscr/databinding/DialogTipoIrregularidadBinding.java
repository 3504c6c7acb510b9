/*
 * Binds the dialog_tipo_irregularidad layout, a LinearLayout root holding an EditText and a
 * Spinner, to typed fields. inflate builds the tree and passes it to bind. bind finds both
 * children by id and returns one holder, or throws a NullPointerException naming the first one
 * absent.
 */
package sas.sipremcol.co.solscr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sas.sipremcol.co.solscr.R;

public final class DialogTipoIrregularidadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final EditText dialogEdtObservacionIrregularidad;
  
  @NonNull
  public final Spinner dialogSpnTipoIrregularidad;
  
  private DialogTipoIrregularidadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogEdtObservacionIrregularidad,
      @NonNull Spinner dialogSpnTipoIrregularidad) {
    this.rootView = rootView;
    this.dialogEdtObservacionIrregularidad = dialogEdtObservacionIrregularidad;
    this.dialogSpnTipoIrregularidad = dialogSpnTipoIrregularidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipoIrregularidadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipoIrregularidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tipo_irregularidad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipoIrregularidadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, reported below.
    int id;
    // If the EditText is absent, id stays on dialog_edt_observacion_irregularidad even when the
    // Spinner is also absent, because the Spinner is never searched then. Only a present EditText
    // lets id move on to the Spinner's id.
    missingId: {
      id = R.id.dialog_edt_observacion_irregularidad;
      EditText dialogEdtObservacionIrregularidad = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdtObservacionIrregularidad == null) {
        break missingId;
      }

      id = R.id.dialog_spn_tipo_irregularidad;
      Spinner dialogSpnTipoIrregularidad = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpnTipoIrregularidad == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogTipoIrregularidadBinding((LinearLayout) rootView,
          dialogEdtObservacionIrregularidad, dialogSpnTipoIrregularidad);
    }
    // The message carries the full resource name, so it names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
