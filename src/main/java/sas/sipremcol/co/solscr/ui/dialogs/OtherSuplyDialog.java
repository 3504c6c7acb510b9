/*
 * Collects a description, an amount and a wattage for an extra appliance, builds an OtherSupply
 * from them and hands it to the hosting activity through DialogListener before closing. The view
 * is inflated in onCreateView, widened to full screen width in onStart, and wired in
 * onViewCreated. The add button checks all three fields before it builds anything, and the
 * toolbar's close icon dismisses without sending a result.
 */
package sas.sipremcol.co.solscr.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.OtherSupply;

public class OtherSuplyDialog extends DialogFragment {


    public OtherSuplyDialog() {}

    /**
     * The arguments bundle is empty; the factory only gives the fragment a non-null arguments
     * bundle.
     */
    public static OtherSuplyDialog newInstance() {
        OtherSuplyDialog frag = new OtherSuplyDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the inflated view to container whenever container is
        // non-null.
        return inflater.inflate(R.layout.dialog_other_supply, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists by onStart, so this is the earliest place its size can be set:
            // full width, height following the content.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView textViewDescription = view.findViewById(R.id.textinputedittext_description);
        TextView textViewAmount = view.findViewById(R.id.textinputedittext_amount);
        TextView textViewWatts = view.findViewById(R.id.textinputedittext_watts);
        Button buttonAdd = view.findViewById(R.id.button_add_supply);

        buttonAdd.setOnClickListener(view1 -> {
            if (!textViewDescription.getText().toString().isEmpty()
            && !textViewAmount.getText().toString().isEmpty()
            && !textViewWatts.getText().toString().isEmpty()){

                String description = Objects.requireNonNull(textViewDescription.getText()).toString().trim();
                String amount = Objects.requireNonNull(textViewAmount.getText()).toString().trim();
                String watts = Objects.requireNonNull(textViewWatts.getText()).toString().trim();

                // The hosting activity must implement DialogListener, otherwise this cast throws
                // ClassCastException at click time.
                DialogListener dialogListener = (DialogListener) getActivity();
                // Amount and watts are parsed with Integer.valueOf, so text such as "12" and "60"
                // gives an OtherSupply holding 12 and 60, while non-numeric text throws
                // NumberFormatException before onFinish or dismiss runs.
                Objects.requireNonNull(dialogListener).onFinish(new OtherSupply(
                        description,
                        Integer.valueOf(amount),
                        Integer.valueOf(watts)
                ));
                dismiss();
            }else{
                // Only the first empty field, in the order description, amount, watts, is marked
                // on each click; with amount and watts both empty, only amount gets the error.
                if (textViewDescription.getText().toString().isEmpty()){
                    textViewDescription.setError("Este campo es obligatorio");
                }else if (textViewAmount.getText().toString().isEmpty()){
                    textViewAmount.setError("Este campo es obligatorio");
                }else if (textViewWatts.getText().toString().isEmpty()){
                    textViewWatts.setError("Este campo es obligatorio");
                }
            }
        });

        toolbar.setTitle("Agregar Otro Aparato");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(view12 -> dismiss());
    }


    /**
     * Callback the hosting activity implements to receive the finished OtherSupply.
     */
    public interface DialogListener {
        void onFinish(OtherSupply otherSupply);
    }



}
