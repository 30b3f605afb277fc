/*
 * Shows the two tefilat page images in a right-to-left pager, and hides the host's action bar from
 * onResume until onStop. After the view is inflated, init refills an instance list from the static
 * id array and hands it to a SlidingImage_Adapter, which builds one ImageView per id in list
 * order. The casts to AppCompatActivity require that kind of host.
 */
package project.com.sidur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.util.ArrayList;

/**
 * Shows the traveller's prayer pages in a right-to-left pager, with no arguments.
 */
public class TefilatFragment extends Fragment {

    private RtlViewPager mPager;

    public static TefilatFragment newInstance() {
        return new TefilatFragment();
    }

    private static final Integer[] IMAGES = {
            R.drawable.tefilat0001,
            R.drawable.tefilat0002
    };

    private ArrayList<Integer> mImagesArray = new ArrayList<Integer>();

    public TefilatFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tefilat, container, false);
    }

    @Override
    public void onResume() {
        // The action bar is hidden from onResume until onStop shows it again.
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        // Showing the bar again as this screen stops gives the menu underneath its bar back after
        // Back.
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }

    private void init(View view){
        // The field keeps its contents across view rebuilds, so it is cleared before the refill;
        // without this a second view would hold four pages.
        mImagesArray.clear();
        for(int i=0; i<IMAGES.length; i++)
            mImagesArray.add(IMAGES[i]);

        mPager = view.findViewById(R.id.pager);

        // The list is shared with the adapter, not copied, so it is complete before the pager
        // first asks for the count.
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(),mImagesArray));
    }
}
