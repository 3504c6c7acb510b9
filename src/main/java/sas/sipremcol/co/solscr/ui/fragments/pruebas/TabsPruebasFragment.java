/*
 * Shows four child fragments for one work order, each in its own container, and lets the user move
 * between them through a tab bar that shows one container at a time. The order number arrives in
 * the arguments, is read in onCreate and is passed to each child when it is created. Moving to a
 * later tab first runs the validation of every earlier section, and the first one that fails has
 * its tab selected instead. Children report their save button through a shared listener, which,
 * for the first three sections, selects the following tab.
 */
package sas.sipremcol.co.solscr.ui.fragments.pruebas;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.ui.fragments.pruebas.TabsPruebasFragment.OnClickGuardarPruebasFragment.Fragments;

public class TabsPruebasFragment extends Fragment {

    /**
     * Set in onCreate, which runs before onCreateView, so every child created in enlazarXML
     * receives it; stays null when no arguments were given.
     */
    private String orden;
    private SellosEncontradosFragment sellosEncontradosFragment;
    private FrameLayout contFragmentSellosEncontrados, contFragmentDatosMedidor,
                        contFragmentPruebas, contFragmentCenso;
    private CensoAparatosFragment censoAparatosFragment;
    private PruebasMedidorFragment pruebasMedidorFragment;
    private DatosDelMedidorFragment datosDelMedidorFragment;
    private TabLayout tabs;
    private int spnNumFasesPos, spnTipoRevisionPos;

    /**
     * Keeps the order number in the arguments Bundle under Args.NUM_ORDEN rather than in a field,
     * so onCreate can read it back when the system recreates the fragment.
     */
    public static TabsPruebasFragment getInstance (String orden) {
        TabsPruebasFragment fragment = new TabsPruebasFragment();
        final Bundle args = new Bundle();
        args.putString(Args.NUM_ORDEN, orden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            this.orden = getArguments().getString(Args.NUM_ORDEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs_pruebas, container, false);
        enlazarXML(view);
        return view;
    }

    /**
     * Called from onCreateView with the inflated layout. It looks up the tab bar and containers,
     * finds or adds each child and wires its listeners on every call, because each new view brings
     * a new tab bar and new container references.
     */
    public void enlazarXML(View view) {
        tabs = view.findViewById(R.id.tabs);
        contFragmentSellosEncontrados = view.findViewById(R.id.cont_fragment_sellos_encontrados);
        contFragmentDatosMedidor = view.findViewById(R.id.cont_fragment_datos_medidor);
        contFragmentPruebas = view.findViewById(R.id.cont_fragment_pruebas_medidor);
        contFragmentCenso = view.findViewById(R.id.cont_fragment_censo);

        FragmentManager fragmentManager = getChildFragmentManager();

        // The child fragments are added once through the child manager and reused when the view is
        // recreated, so their lifecycle follows this fragment.
        sellosEncontradosFragment = (SellosEncontradosFragment) fragmentManager.findFragmentById(R.id.cont_fragment_sellos_encontrados);
        if (sellosEncontradosFragment == null) {
            sellosEncontradosFragment = SellosEncontradosFragment.getInstance(orden);
            fragmentManager.beginTransaction().add(R.id.cont_fragment_sellos_encontrados, sellosEncontradosFragment).commit();
        }
        // Set whether the fragment was found or newly added, so a child restored by the manager
        // also reports to this instance; the listener is a field initializer, so it already exists
        // here.
        sellosEncontradosFragment.setOnClickGuardarPruebasFragment(onClickGuardarPruebasFragment);

        pruebasMedidorFragment = (PruebasMedidorFragment) fragmentManager.findFragmentById(R.id.cont_fragment_pruebas_medidor);
        if (pruebasMedidorFragment == null) {
            pruebasMedidorFragment = PruebasMedidorFragment.getInstance(orden);
            fragmentManager.beginTransaction().add(R.id.cont_fragment_pruebas_medidor, pruebasMedidorFragment).commit();
        }
        pruebasMedidorFragment.setonClickGuardarPruebasFragment(onClickGuardarPruebasFragment);

        // Must stay after the pruebasMedidorFragment block, because that fragment is passed below
        // as the phase-count and technology spinner listener and would otherwise still be null.
        datosDelMedidorFragment = (DatosDelMedidorFragment) fragmentManager.findFragmentById(R.id.cont_fragment_datos_medidor);
        if (datosDelMedidorFragment == null) {
            datosDelMedidorFragment = DatosDelMedidorFragment.getInstance(orden);
            fragmentManager.beginTransaction().add(R.id.cont_fragment_datos_medidor, datosDelMedidorFragment).commit();
        }
        datosDelMedidorFragment.setOnChangeSpnNumFasesListener(pruebasMedidorFragment);
        datosDelMedidorFragment.setOnChangeSpnTecnologiaListener(pruebasMedidorFragment);
        datosDelMedidorFragment.setOnClickGuardarPruebasFragment(onClickGuardarPruebasFragment);

        censoAparatosFragment = (CensoAparatosFragment) fragmentManager.findFragmentById(R.id.cont_fragment_censo);
        if (censoAparatosFragment == null) {
            censoAparatosFragment = CensoAparatosFragment.getInstance(orden);
            fragmentManager.beginTransaction().add(R.id.cont_fragment_censo, censoAparatosFragment).commit();
        }
        censoAparatosFragment.setOnClickGuardarPruebasFragment(onClickGuardarPruebasFragment);

        // Coloco el tab selector
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When validation refuses, validarCambioDeFragments has already selected an
                // earlier tab; that nested selection runs this method again and shows the earlier
                // tab's container.
                boolean debePermitirCambiarFragment = validarCambioDeFragments(tab.getPosition());
                if (debePermitirCambiarFragment)
                    permutarFragments(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Empty, so tapping the current tab neither revalidates nor changes the visible
            // container.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Shows the first section when the view is built; it only sets visibility and does not
        // select a tab.
        permutarFragments(0);
    }

    /**
     * Tab positions are 0-based while the Fragments constants are 1-based, hence the "- 1" in
     * every case. Earlier sections are checked in order and the first failing one wins: choosing
     * position 3 with valid seals but invalid meter data selects position 1 and returns false.
     * Position 0 and any unlisted position return true.
     */
    private boolean validarCambioDeFragments (int position) {
        switch (position) {
            case Fragments.DATOS_DEL_MEDIDOR - 1:
                if (!sellosEncontradosFragment.validarSellosEncontrados()) {
                    seleccionarTabAt(Fragments.SELLOS_ENCONTRADOS - 1);
                    return false;
                }
                break;
            case Fragments.PRUEBAS_AL_MEDIDOR - 1:
                if (!sellosEncontradosFragment.validarSellosEncontrados()) {
                    seleccionarTabAt(Fragments.SELLOS_ENCONTRADOS - 1);
                    return false;
                }
                if (!datosDelMedidorFragment.validarDatosMedidor()) {
                    seleccionarTabAt(Fragments.DATOS_DEL_MEDIDOR - 1);
                    return false;
                }
                break;
            case Fragments.CENSO_A_APARATOS - 1:
                if (!sellosEncontradosFragment.validarSellosEncontrados()) {
                    seleccionarTabAt(Fragments.SELLOS_ENCONTRADOS - 1);
                    return false;
                }
                if (!datosDelMedidorFragment.validarDatosMedidor()) {
                    seleccionarTabAt(Fragments.DATOS_DEL_MEDIDOR - 1);
                    return false;
                }
                if (!pruebasMedidorFragment.validarPruebas()) {
                    seleccionarTabAt(Fragments.PRUEBAS_AL_MEDIDOR - 1);
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Hides all four containers and then shows the one for the given 0-based position, so exactly
     * one is visible for 0 to 3 and any other number leaves all hidden.
     */
    private void permutarFragments (int numFragment) {
        contFragmentSellosEncontrados.setVisibility(View.GONE);
        contFragmentDatosMedidor.setVisibility(View.GONE);
        contFragmentPruebas.setVisibility(View.GONE);
        contFragmentCenso.setVisibility(View.GONE);

        switch (numFragment) {
            case 0:
                contFragmentSellosEncontrados.setVisibility(View.VISIBLE);
                break;
            case 1:
                contFragmentDatosMedidor.setVisibility(View.VISIBLE);
                break;
            case 2:
                contFragmentPruebas.setVisibility(View.VISIBLE);
                break;
            case 3:
                contFragmentCenso.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * getTabAt gives null for a position outside the tab bar, and then nothing happens. Selecting
     * a different tab fires onTabSelected, so it goes through the same validation as a tap.
     */
    private void seleccionarTabAt (int position) {
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null)
            tab.select();
    }

    /**
     * Argument keys shared by getInstance and onCreate.
     */
    public interface Args {
        String NUM_ORDEN = "num_orden";
    }

    // Listener que notifica cuando el boton guadar de un fragment determinado ha sido pulsado
    OnClickGuardarPruebasFragment onClickGuardarPruebasFragment = new OnClickGuardarPruebasFragment() {
        // Uses the child's 1-based number directly as a 0-based tab index, which selects the next
        // tab: a save in section 1 selects position 1, the meter data tab. CENSO_A_APARATOS has no
        // case, so a save there changes nothing.
        @Override
        public void onFragmentClickGuardar(int numFragment) {
            Log.e("PROBANDO", "Click en guardar del fragment: " + numFragment);
            switch (numFragment) {
                case Fragments.SELLOS_ENCONTRADOS:
                    seleccionarTabAt(Fragments.SELLOS_ENCONTRADOS);
                    break;
                case Fragments.DATOS_DEL_MEDIDOR:
                    seleccionarTabAt(Fragments.DATOS_DEL_MEDIDOR);
                    break;
                case Fragments.PRUEBAS_AL_MEDIDOR:
                    seleccionarTabAt(Fragments.PRUEBAS_AL_MEDIDOR);
                    break;
            }
        }
    };

    /**
     * Children receive this through their setters and call it with one of the Fragments constants.
     */
    public interface OnClickGuardarPruebasFragment {
        void onFragmentClickGuardar(int numFragment);

        /**
         * Numbers start at 1 and follow the tab order, so a section's tab position is its number
         * minus 1.
         */
        interface Fragments {
            int SELLOS_ENCONTRADOS = 1,
                DATOS_DEL_MEDIDOR = 2,
                PRUEBAS_AL_MEDIDOR = 3,
                CENSO_A_APARATOS = 4;
        }
    }
}
