/*
 * Shows a swipeable tutorial in a ViewPager with back and next buttons whose captions are
 * rewritten on every page change. When the user skips, finishes or confirms leaving, it records in
 * private SharedPreferences that the tutorial should not be shown again. onCreate wires both
 * buttons to this activity's onClick and installs the page listener. onClick then chooses between
 * paging and closing by comparing each button's current caption, so the captions set in
 * onPageSelected are the state the two share. Every exit path calls marcarNoVolverMostrar before
 * finish.
 */
package sas.sipremcol.co.solscr.ui.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import sas.sipremcol.co.solscr.R;

public class TutorialUsoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ActividadUso";

    /**
     * Holds the fragment pages; its getCount decides which page counts as the last one in
     * onPageSelected.
     */
    private PagerAdapter adapterFragments;
    private ViewPager viewPager;

    private Button btnSiguiente, btnAnterior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_uso);

        viewPager = (ViewPager) findViewById(R.id.pager_tutorial);
        btnSiguiente = (Button) findViewById(R.id.btn_siguiente);
        btnAnterior = (Button) findViewById(R.id.btn_atras);

        btnAnterior.setOnClickListener(this);
        btnSiguiente.setOnClickListener(this);

        adapterFragments = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterFragments);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                Log.e("ActividadUso", "Posicion seleccted " + pos + ", getChildCount() = " + viewPager.getChildCount());
                // With N pages the last index is N-1. For example, with 3 pages, selecting index 2
                // turns the next button into the close action, which onClick recognises by this
                // exact caption.
                if (pos == (adapterFragments.getCount() - 1)) {
                    btnSiguiente.setText("Cerrar tutorial");
                } else {
                    btnSiguiente.setText("Siguiente");
                }

                // The first page turns the back button into a skip action, since there is no
                // earlier page to return to.
                if (pos == 0) {
                    btnAnterior.setText("Saltar");
                } else {
                    btnAnterior.setText("Anterior");
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The page listener fires only on changes, not for the page shown at start, so the
        // first-page caption is set here by hand. The next button keeps whatever caption the
        // layout gives it.
        if (viewPager.getCurrentItem() == 0)
            btnAnterior.setText("Saltar");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_atras:
                // The branch is chosen by comparing caption text, so these literals must stay
                // identical to the ones set in onPageSelected.
                if (btnAnterior.getText().toString().equals("Saltar")) {
                    marcarNoVolverMostrar();
                    finish();
                } else {
                    // Animated move one page back; on page 0 this branch is not reached because
                    // the caption there is the skip label.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() - 1), true);
                }
                break;
            case R.id.btn_siguiente:
                if (btnSiguiente.getText().toString().equals("Cerrar tutorial")) {
                    marcarNoVolverMostrar();
                    finish();
                } else {
                    // Animated move one page forward; on the last page this branch is not reached
                    // because the caption there is the close label.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1), true);
                }
                break;
        }
    }

    /**
     * Asks for confirmation instead of leaving at once. Answering yes marks the tutorial as seen
     * and closes it; answering no only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("¿Seguro que quiere salir del tutorial?")
                .setPositiveButton("SI", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        marcarNoVolverMostrar();
                        finish();
                    }
                })
                .setNegativeButton("NO", null)
                .create()
                .show();
    }

    /**
     * Stores false under the tutorial flag in the private tutoriales preferences file. commit
     * writes synchronously, so the flag is saved before finish runs in each caller.
     */
    private void marcarNoVolverMostrar() {
        SharedPreferences preferences = getSharedPreferences("tutoriales", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mostrar_tutorial_uso_2018_11_14", false);
        editor.commit();
    }

    /**
     * Fragment pager adapter whose pages come from an internal list filled through addFragment.
     * getCount and getItem read that list directly, and getFragment returns null for an index at
     * or past its size instead of throwing.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        public void addFragment(Fragment fragment) {
            mFragments.add(fragment);
        }

        public Fragment getFragment(int item) {
            if (item < mFragments.size()) {
                return mFragments.get(item);
            }
            return null;
        }

        // Keeps the list pointing at the fragment instances the FragmentManager actually uses
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }
    }
}
