/*
 * Menu of five further screens. Three buttons first open a list dialog and pass the tapped index
 * to the next fragment as an int argument: R.array.roshHodesh to RoshHodeshFragment under "data",
 * R.array.kadish to KadishFragment under "data", and R.array.kadishtranslit to KadishFragment
 * under "translit". The other two open BeliefFragment and HavdalaFragment directly. Every
 * navigation replaces R.id.frame_layout, goes on the back stack under TAG and uses a fade
 * transition.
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class MoreFragment extends Fragment {
    private Button rosh;
    private Button belief;
    private Button havdala;
    private Button kadish;
    private Button kadishTrans;

    private static final String TAG = "MoreFragment";

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Labels come from string resources set here, not from the layout.
        rosh = view.findViewById(R.id.btn_rosh_hodesh);
        rosh.setText(getString(R.string.rosh_hodesh));
        belief = view.findViewById(R.id.btn_belief);
        belief.setText(getString(R.string._13_belief));
        havdala = view.findViewById(R.id.btn_havdala);
        havdala.setText(getString(R.string.havdala));
        kadish = view.findViewById(R.id.btn_kadish);
        kadish.setText(getString(R.string.kadish));
        kadishTrans = view.findViewById(R.id.btn_kadish_trans);
        kadishTrans.setText(getString(R.string.kadish_yatom_russian_translit));
        rosh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItems shows the string array as a tappable list; tapping an item calls the
                // listener with that item's zero-based index and closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
                builder.setItems(R.array.roshHodesh, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0 for the first entry of R.array.roshHodesh and is passed
                        // unchanged as "data", so the array's order must match how
                        // RoshHodeshFragment reads that value.
                        Log.v(TAG, "Selected item on position " + which);
                        Fragment fragment = RoshHodeshFragment.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putInt("data", which);
                        fragment.setArguments(bundle);
                        // Added to the back stack so back returns to this menu.
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its state, but the change may then be lost on recreation.
                        getFragmentManager().beginTransaction().addToBackStack(TAG).
                                replace(R.id.frame_layout, fragment)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commitAllowingStateLoss();
                    }
                });
                // The dialog is built inside the click handler, so every tap creates a new one.
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // No dialog here: the screen opens at once with no arguments.
        belief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = BeliefFragment.newInstance();
                getFragmentManager().beginTransaction().addToBackStack(TAG).
                        replace(R.id.frame_layout, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();
            }
        });

        havdala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = HavdalaFragment.newInstance();
                getFragmentManager().beginTransaction().addToBackStack(TAG).
                        replace(R.id.frame_layout, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();
            }
        });

        kadish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
                builder.setItems(R.array.kadish, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        Log.v(TAG, "Selected item on position " + which);
                        // KadishFragment maps "data" values 0 to 4 to its page sets and sends any
                        // other value to its default set. Example: tapping the third item gives
                        // which 2 and the two kadishderabanan pages.
                        Bundle bundle = new Bundle();
                        bundle.putInt("data", which);
                        Fragment fragment = KadishFragment.newInstance();
                        fragment.setArguments(bundle);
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
        kadishTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
                builder.setItems(R.array.kadishtranslit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        Log.v(TAG, "Selected item on position " + which);
                        // Only "translit" is set, so KadishFragment reads data as 0, runs init
                        // first and then replaces the list in initTrans. Example: which 0 ends
                        // with the two shma_translit pages, and which 1 with the single
                        // kadishyatom_translit page.
                        Bundle bundle = new Bundle();
                        bundle.putInt("translit", which);
                        Fragment fragment = KadishFragment.newInstance();
                        fragment.setArguments(bundle);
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
    }
}
