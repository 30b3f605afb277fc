/*
 * Home screen with three buttons, each of which swaps the content of R.id.frame_layout for another
 * screen: PrayersFragment, BrachotFragment or MoreFragment. Every swap is added to the back stack
 * under TAG, so pressing back returns here. The fragment also adds the R.menu.main options menu
 * and makes the support action bar visible when its view is built.
 */
package project.com.sidur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

public class MainFragment extends Fragment {
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    private Button tefilot;
    private Button brachot;
    private Button more;

    private static final String TAG = "MainFragment";
    private static WeakReference<MainActivity> wrActivity;

    /**
     * Shows the support action bar before inflating, because several reader screens in this
     * package hide it in onResume and only show it again in onStop.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    /**
     * Called only because onCreate enables setHasOptionsMenu; it inflates the items of R.menu.main
     * into the activity's menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Button labels are set in code from string resources, overriding whatever text the layout
        // holds.
        tefilot = view.findViewById(R.id.btn_tefilot);
        tefilot.setText(getString(R.string.molitvi));
        brachot = view.findViewById(R.id.btn_brachot);
        brachot.setText(getString(R.string.brac));
        more = view.findViewById(R.id.btn_more);
        more.setText(getString(R.string.blago));
        tefilot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // replace removes the current fragment from R.id.frame_layout, and addToBackStack
                // keeps that step reversible. commitAllowingStateLoss commits even after the
                // activity has saved its state, at the cost that the change can be lost if the
                // activity is later recreated from that state.
                FragmentManager fragmentManager = getFragmentManager();
                Fragment fragment = PrayersFragment.newInstance();
                fragmentManager.beginTransaction().
                        replace(R.id.frame_layout, fragment).
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                        addToBackStack(TAG).
                        commitAllowingStateLoss();
            }
        });
        brachot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = BrachotFragment.newInstance();
                // Same transaction as above with the builder calls in a different order; the order
                // does not matter, because they are all applied together at commit.
                getFragmentManager().beginTransaction().addToBackStack(TAG).
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                        replace(R.id.frame_layout, fragment).
                        commitAllowingStateLoss();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = MoreFragment.newInstance();
                getFragmentManager().beginTransaction().addToBackStack(TAG).
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).
                        replace(R.id.frame_layout, fragment).
                        commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
