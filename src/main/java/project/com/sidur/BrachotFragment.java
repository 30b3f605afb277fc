/*
 * Offers three buttons, each of which swaps another fragment into R.id.frame_layout. The first
 * opens a list dialog built from R.array.birkat and passes the tapped position to
 * BirkatHaMazonFragment under the "data" key. The other two open TefilatFragment and
 * BrachotViewFragment without arguments. Every swap is added to the back stack under TAG, so Back
 * returns to this menu. Every swap is also committed with commitAllowingStateLoss, which lets it
 * run after the activity has saved its state, at the risk of the transaction being lost on
 * restore.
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

public class BrachotFragment extends Fragment {


    /**
     * Serves both as the log tag and as the back stack entry name for all three transactions.
     */
    private static final String TAG = BrachotFragment.class.getSimpleName();
    private Button birkatHaMazonBtn;
    private Button tefilatHaDerechBtn;
    private Button brachotBtn;

    public BrachotFragment() {
        // Required empty public constructor
    }

    public static BrachotFragment newInstance() {
        return new BrachotFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brachot_fr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button labels come from string resources, so the text set in the layout is
        // overwritten here.
        birkatHaMazonBtn = view.findViewById(R.id.birkat);
        birkatHaMazonBtn.setText(getString(R.string.blessings_before_eating));
        tefilatHaDerechBtn = view.findViewById(R.id.tefilot_derech);
        tefilatHaDerechBtn.setText(getString(R.string.tefilat_ha_derech));
        brachotBtn = view.findViewById(R.id.brachot_btn);
        brachotBtn.setText(getString(R.string.brachot));

        birkatHaMazonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses CustomDialogTheme, and a new dialog is built on every tap.
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
                builder.setItems(R.array.birkat, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs at verbose level only.
                        Log.v(TAG, "Selected item on position " + which);
                        Fragment fragment = BirkatHaMazonFragment.newInstance();
                        Bundle bundle = new Bundle();
                        // which is the zero-based row index. For example, tapping the third row
                        // gives 2, and BirkatHaMazonFragment then loads its IMAGES2 set. Rows past
                        // index 4 fall back to set 0.
                        bundle.putInt("data", which);
                        fragment.setArguments(bundle);
                        // replace removes this menu's fragment from R.id.frame_layout;
                        // addToBackStack lets Back reverse that and show the menu again.
                        getFragmentManager().beginTransaction()
                                .addToBackStack(TAG)
                                .replace(R.id.frame_layout, fragment)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commitAllowingStateLoss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        tefilatHaDerechBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes no bundle, so whatever TefilatFragment shows does not depend on a
                // selection here.
                TefilatFragment fragment = TefilatFragment.newInstance();
                getFragmentManager().beginTransaction()
                                .addToBackStack(TAG)
                                .replace(R.id.frame_layout, fragment)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                .commitAllowingStateLoss();

            }
        });

        brachotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes no bundle; BrachotViewFragment always shows the same six pages.
                BrachotViewFragment fragment = BrachotViewFragment.newInstance();
                getFragmentManager().beginTransaction()
                        .addToBackStack(TAG)
                        .replace(R.id.frame_layout, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commitAllowingStateLoss();

            }
        });
    }
}
