/*
 * Shows a tutorial picture and closes when the user acknowledges it.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import sas.sipremcol.co.solscr.R;

public class TutorialEnviarBDActivity extends AppCompatActivity {
    private ImageView imgTutorialEnviarBD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_reportar_error);
        imgTutorialEnviarBD = findViewById(R.id.img_tuto_enviar_bd);
        // The tutorial_enviar_informe drawable is passed to Glide as the placeholder for this
        // view.
        Glide.with(this).load("").placeholder(R.drawable.tutorial_enviar_informe)
                .into(imgTutorialEnviarBD);
    }

    /**
     * Closes the tutorial and returns to the previous screen.
     */
    public void clickEntendido(View view) {
        finish();
    }
}
