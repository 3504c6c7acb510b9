package sas.sipremcol.co.solscr.ui.activities;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.data.local.AppDatabaseManager;
import sas.sipremcol.co.solscr.data.local.entities.Clientes;
import sas.sipremcol.co.solscr.databinding.ActivityMainBinding;
import sas.sipremcol.co.solscr.databinding.NavigationViewHeaderBinding;
import sas.sipremcol.co.solscr.infrastructure.MainService;
import sas.sipremcol.co.solscr.infrastructure.jobServices.ConnectionJobService;
import sas.sipremcol.co.solscr.infrastructure.managers.JobIdManager;
import sas.sipremcol.co.solscr.ui.dialogs.WhatsNew;
import sas.sipremcol.co.solscr.ui.fragments.ImagenesFragment;
import sas.sipremcol.co.solscr.ui.fragments.InicioFragment;
import sas.sipremcol.co.solscr.ui.fragments.IrAFromInicialFragment;
import sas.sipremcol.co.solscr.ui.fragments.MapFragment;
import sas.sipremcol.co.solscr.ui.fragments.MaterialsFragment;
import sas.sipremcol.co.solscr.ui.fragments.OrdenesFragment;
import sas.sipremcol.co.solscr.ui.fragments.PeticionesOrdenesFragment;
import sas.sipremcol.co.solscr.utils.Constantes;
import sas.sipremcol.co.solscr.utils.ManagerLogin;

import timber.log.Timber;

/**
 * Main screen after login: the tabs of the technician's work, the drawer and the speed dial with
 * the other screens, the button to request an order; it starts MainService and the reconnect job.
 */
public class MainActivity extends AppCompatActivity implements
        OrdenesFragment.ComunicadorConActivity,
        ImagenesFragment.ComunicadorConActivity,
        PeticionesOrdenesFragment.Acciones,
        NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";

    private static final int COD_PEDIR_ORDEN = 701;
    // PedirOrdenActivity answers 1 when the NIC of the request already existed
    private static final int RESULT_NIC_EXISTE = 1;
    // Estado con el que CuestionarioInicialActivity guarda el cuestionario del día aprobado
    private static final int CUESTIONARIO_APROBADO = 2;
    private static final int ID_TRABAJO_CONEXION = 1;

    private ActivityMainBinding binding;
    private AppDatabaseManager appDatabaseManager;
    private PagerAdapter pagerAdapter;

    // Posición de las pestañas cuyo título lleva un contador (-1: no está)
    private int posOrdenes = -1, posImagenes = -1, posPeticiones = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appDatabaseManager = new AppDatabaseManager(this);

        instanceObjects();
        instanceTabs();

        iniciarServicios();

        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("show_whats_new", false)) {
                WhatsNew.getInstance().show(getSupportFragmentManager(), "DIALOG_WHATS_NEW");
            }
            // TutorialUsoActivity marca el tutorial como visto al cerrarse
            if (getSharedPreferences(Constantes.Preferencias.PREFERENCIA_TUTORIAL, MODE_PRIVATE)
                    .getBoolean(Constantes.Preferencias.MOSTRAR_TUTORIAL_USO, true)) {
                startActivity(new Intent(this, TutorialUsoActivity.class));
            }
        }
    }

    /*
    Vistas y acciones de la pantalla
     */
    private void instanceObjects() {
        setSupportActionBar(binding.toolbarApp);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarApp,
                R.string.main_abrir_menu, R.string.main_cerrar_menu);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Encabezado del menú lateral: técnico y empresa de la sesión
        NavigationViewHeaderBinding header = NavigationViewHeaderBinding.bind(binding.navigationView.getHeaderView(0));
        String usuario = ManagerLogin.getUsuarioLogueado(this);
        Clientes tecnico = appDatabaseManager.clientes().get();
        header.textViewName.setText(tecnico.getNombre() != null ? tecnico.getNombre() : usuario);
        header.textViewDescription.setText(getString(R.string.main_usuario_empresa, usuario, ManagerLogin.getEmpresa(this)));

        binding.navigationView.inflateMenu(R.menu.menu_main_drawer);
        binding.navigationView.setNavigationItemSelectedListener(this);

        binding.fabIrPedirOrden.setOnClickListener(v ->
                startActivityForResult(new Intent(MainActivity.this, PedirOrdenActivity.class), COD_PEDIR_ORDEN));

        binding.fabSpeedDial.setMenuListener(new FabSpeedDial.MenuListener() {
            @Override
            public boolean onPrepareMenu(Menu menu) {
                if (menu.size() == 0) getMenuInflater().inflate(R.menu.menu_main_speed_dial, menu);
                return true;
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                return atenderOpcion(menuItem.getItemId());
            }

            @Override
            public void onMenuClosed() {
            }
        });
    }

    /**
     * Until the day's safety questionnaire is approved the orders and their map are replaced by
     * the tab that leads to it; CuestionarioInicialActivity comes back here with CLEAR_TOP.
     */
    private void instanceTabs() {
        int estadoCuestionario = appDatabaseManager.getEstadoCuestionarioInicial(ManagerLogin.getUsuarioLogueado(this));
        Timber.tag(TAG).v("Estado del cuestionario inicial: %s", estadoCuestionario);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new InicioFragment(), getString(R.string.main_tab_inicio));
        if (estadoCuestionario != CUESTIONARIO_APROBADO) {
            pagerAdapter.addFragment(new IrAFromInicialFragment(), getString(R.string.main_tab_cuestionario));
        } else {
            posOrdenes = pagerAdapter.addFragment(new OrdenesFragment(), getString(R.string.main_tab_ordenes));
            pagerAdapter.addFragment(new MapFragment(), getString(R.string.main_tab_mapa));
        }
        posImagenes = pagerAdapter.addFragment(new ImagenesFragment(), getString(R.string.main_tab_imagenes));
        posPeticiones = pagerAdapter.addFragment(new PeticionesOrdenesFragment(), getString(R.string.main_tab_peticiones));
        pagerAdapter.addFragment(new MaterialsFragment(), getString(R.string.main_tab_materiales));

        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.pager);
    }

    /**
     * MainService sends positions, logouts, images and orders while the session lasts;
     * ConnectionJobService sends what is pending once there is a network.
     */
    private void iniciarServicios() {
        ContextCompat.startForegroundService(this, new Intent(this, MainService.class));

        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = JobIdManager.getJobId(JobIdManager.JOB_TYPE_CHANNEL_CONNECTION, ID_TRABAJO_CONEXION);
        JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(this, ConnectionJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        jobScheduler.schedule(jobInfo);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return atenderOpcion(item.getItemId());
    }

    /**
     * Options of the drawer and of the speed dial, which share their ids.
     */
    private boolean atenderOpcion(int itemId) {
        if (itemId == R.id.item_main_mensajes) {
            startActivity(new Intent(this, BandejaMensajesSipremActivity.class));
        } else if (itemId == R.id.item_main_notificaciones) {
            startActivity(new Intent(this, NotificationsActivity.class));
        } else if (itemId == R.id.item_main_novedades) {
            WhatsNew.getInstance().show(getSupportFragmentManager(), "DIALOG_WHATS_NEW");
        } else if (itemId == R.id.item_main_tutorial) {
            startActivity(new Intent(this, TutorialUsoActivity.class));
        } else if (itemId == R.id.item_main_cerrar_sesion) {
            cerrarSesionDialog().show();
        } else {
            return false;
        }
        return true;
    }

    private AlertDialog cerrarSesionDialog() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.main_cerrar_sesion)
                .setMessage(R.string.main_desea_cerrar_sesion)
                .setPositiveButton(R.string.main_cerrar_sesion, (dialog, which) -> cerrarSesion())
                .setNegativeButton(R.string.cancelar, null)
                .create();
    }

    /**
     * Writes the logout row (a copy of the last login, not synced yet) that MainService's
     * SyncLogout sends, and goes back to the login.
     */
    private void cerrarSesion() {
        ManagerLogin.insertarLogout(this, 0);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COD_PEDIR_ORDEN && (resultCode == RESULT_OK || resultCode == RESULT_NIC_EXISTE)) {
            Toast.makeText(this, resultCode == RESULT_OK ? R.string.main_peticion_enviada
                    : R.string.main_peticion_nic_existe, Toast.LENGTH_LONG).show();
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTUALIZAR_LISTA_PETICIONES));
            binding.pager.setCurrentItem(posPeticiones);
        }
    }

    /*
    Comunicación con los fragmentos
     */
    @Override
    public void cambioEnNumeroDeOrdenes(int numeroOrdenes) {
        cambiarTitulo(posOrdenes, getString(R.string.main_tab_ordenes_num, numeroOrdenes));
    }

    @Override
    public void cambioNumImagenes(int numImagenes) {
        cambiarTitulo(posImagenes, getString(R.string.main_tab_imagenes_num, numImagenes));
    }

    private void cambiarTitulo(int posicion, String titulo) {
        if (posicion < 0) return;
        pagerAdapter.setTitle(posicion, titulo);
        TabLayout.Tab tab = binding.tabs.getTabAt(posicion);
        if (tab != null) tab.setText(titulo);
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mTitles = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        /**
         * Returns the position the fragment takes.
         */
        public int addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
            return mFragments.size() - 1;
        }

        public void setTitle(int position, String title) {
            mTitles.set(position, title);
        }
    }
}
