/*
 * Prayer menu with five buttons. Two open ShmatBokerFragment and KriyatFragment directly. The
 * other three first show a list dialog from R.array.shaharit, R.array.minha or R.array.arvit and
 * pass the tapped index under "data" to ShaharitFragment, MinhaFragment or ArvitFragment. Each
 * choice replaces the content of R.id.frame_layout with a fade and goes on the back stack under
 * TAG, so back returns to this menu. When its view is built, the fragment resets the support
 * action bar to the app name, with no up arrow, and makes it visible.
 */
package project.com.sidur;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class PrayersFragment extends Fragment {
    public static PrayersFragment newInstance() {
        return new PrayersFragment();
    }

    private Button shmatBoker;
    private Button shaharit;
    private Button minha;
    private Button arvit;
    private Button kriyat;

    private static final String TAG = "PrayersFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs each time the view is rebuilt, including on return from the back stack. The cast
        // requires an AppCompatActivity host with a support action bar, and show makes the bar
        // visible even if an earlier screen left it hidden.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setTitle(R.string.app_name);
        ab.show();
        return inflater.inflate(R.layout.fragment_molitvi_button, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels are taken from string resources, replacing any text set in the layout.
        shmatBoker = view.findViewById(R.id.shmatbokerBtn);
        shmatBoker.setText(getString(R.string.boker));
        shaharit = view.findViewById(R.id.shaharit);
        shaharit.setText(getString(R.string.boker_slujba));
        minha = view.findViewById(R.id.minhaBtn);
        minha.setText(getString(R.string.day_slujba));
        arvit = view.findViewById(R.id.arvitBtn);
        arvit.setText(getString(R.string.evening_slujba));
        kriyat = view.findViewById(R.id.kriyatBtn);
        kriyat.setText(getString(R.string.shma_before_bad));

        // Opens without a dialog or arguments.
        shmatBoker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = ShmatBokerFragment.newInstance();
                getFragmentManager().beginTransaction().addToBackStack(TAG).
                        replace(R.id.frame_layout, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();
            }
        });

        shaharit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the CustomDialogTheme style; tapping an item runs the listener with its
                // zero-based index and dismisses the list.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
                builder.setItems(R.array.shaharit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        Log.v(TAG, "Selected item on position " + which);
                        // The index is passed as-is, so the order of R.array.shaharit must match
                        // how ShaharitFragment reads "data".
                        Fragment fragment = ShaharitFragment.newInstance();
                        Bundle args = new Bundle();
                        args.putInt("data", which);
                        fragment.setArguments(args);
                        // Added to the back stack so back returns here. commitAllowingStateLoss
                        // avoids an exception if the activity has already saved its state, though
                        // the change may then be lost on recreation.
                        getFragmentManager().beginTransaction().addToBackStack(TAG).
                                replace(R.id.frame_layout, fragment)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commitAllowingStateLoss();
                    }
                });
                // A new dialog is built on each tap of the button.
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        minha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
                builder.setItems(R.array.minha, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        Log.v(TAG, "Selected item on position " + which);
                        // MinhaFragment loads all its pages and uses the index only to choose the
                        // starting page: which 1 opens at page index 5, and 0 or any other value
                        // opens at the first page.
                        Fragment fragment = MinhaFragment.newInstance();
                        Bundle args = new Bundle();
                        args.putInt("data", which);
                        fragment.setArguments(args);
                        getFragmentManager().beginTransaction().addToBackStack(TAG).
                                replace(R.id.frame_layout, fragment)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commitAllowingStateLoss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        arvit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
                builder.setItems(R.array.arvit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        Log.v(TAG, "Selected item on position " + which);
                        // Same pattern for R.array.arvit, with the index read by ArvitFragment.
                        Fragment fragment = ArvitFragment.newInstance();
                        Bundle args = new Bundle();
                        args.putInt("data", which);
                        fragment.setArguments(args);
                        getFragmentManager().beginTransaction().addToBackStack(TAG).
                                replace(R.id.frame_layout, fragment)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commitAllowingStateLoss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // KriyatFragment takes no arguments and always shows its six pages.
        kriyat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = KriyatFragment.newInstance();
                getFragmentManager().beginTransaction().addToBackStack(TAG).
                        replace(R.id.frame_layout, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();
            }
        });

    }

}
