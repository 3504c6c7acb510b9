/*
 * Home screen that shows the app version string and a logo drawable loaded with Glide.
 */
package sas.sipremcol.co.solscr.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import sas.sipremcol.co.solscr.R;

public class InicioFragment extends Fragment {

    private ImageView imgLogo;
    private TextView txtVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inicio, container, false);

        imgLogo = view.findViewById(R.id.imageViewLogo);
        txtVersion = view.findViewById(R.id.txt_version);

        // The version text comes from the app_version string resource.
        txtVersion.setText(getContext().getString(R.string.app_version));

        // Glide loads the resource id that getLogo returns into the logo view.
        Glide.with(this)
                .load(getLogo())
                .into(imgLogo);

        return view;
    }

    public int getLogo() {

        // Looks the drawable up by name at runtime in the activity's package; getIdentifier
        // returns 0 when no drawable has that name.
        return getResources().getIdentifier("logo_sipremcol_grande", "drawable", getActivity().getPackageName());

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
