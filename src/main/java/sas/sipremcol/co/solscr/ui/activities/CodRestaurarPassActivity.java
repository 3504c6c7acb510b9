/*
 * Asks the user to type a restoration code and compares it with the one passed in the launching
 * intent, opening the password-change screen on a match.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import sas.sipremcol.co.solscr.R;

public class CodRestaurarPassActivity extends AppCompatActivity {

    private EditText edtCod;
    private Button btnValidarCod;
    private String cod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cod_restaurar_pass);

        Bundle bundle=getIntent().getExtras();
        if(bundle != null){
            cod=bundle.getString("cod_rest",null);

            // When extras exist but carry no code, the screen closes before its views are bound.
            // When there are no extras at all, cod stays null and the screen opens anyway.
            if(cod==null){
                finish();
                Toast.makeText(this,"Codigo no proporcionado",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        edtCod=(EditText)findViewById(R.id.edt_cod_rest_pass);
        btnValidarCod=(Button)findViewById(R.id.btn_validar_cod_restauracion);

    }

    public void clickBtnValidarCod(View view) {
        // Input is trimmed before comparing. When cod is null, equals always returns false, so
        // every entry is rejected. On success, this screen stays in the back stack.
        if(edtCod.getText().toString().trim().equals(cod)){
            startActivity(new Intent(this,CambioPassActivity.class));
        }else{
            Toast.makeText(this,"El codigo es incorrecto",Toast.LENGTH_SHORT).show();
        }
    }
}
