/*
 * Shows the test step as one TabHost with three tabs, meter data, tests and census, each bound to
 * a section of activity_paso_pruebas; the first tab is selected when the screen opens.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.os.Bundle;
import android.widget.TabHost;

import androidx.appcompat.app.AppCompatActivity;

import sas.sipremcol.co.solscr.R;

public class PasoPruebasActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paso_pruebas);

        TabHost tab = findViewById(R.id.tab_pruebas);
        // setup() must run before addTab() when the TabHost is found with findViewById.
        tab.setup();

        TabHost.TabSpec tab1 = tab.newTabSpec("TAB1");
        tab1.setContent(R.id.tab1);
        tab1.setIndicator("Datos Medidor",null);
        tab.addTab(tab1);

        TabHost.TabSpec tab2 = tab.newTabSpec("TAB2");
        tab2.setContent(R.id.tab2);
        tab2.setIndicator("Pruebas",null);
        tab.addTab(tab2);


        TabHost.TabSpec tab3 = tab.newTabSpec("TAB3");
        tab3.setContent(R.id.tab3);
        tab3.setIndicator("Censo",null);
        tab.addTab(tab3);

        tab.setCurrentTab(0);
    }
}
