/*
 * Shows a fixed set of ten page images in a right-to-left pager. onViewCreated calls init, which
 * rebuilds the list and attaches a SlidingImage_Adapter. While resumed, the host's support action
 * bar is hidden, and onStop shows it again. The home menu item pops the fragment back stack.
 */
package project.com.sidur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.util.ArrayList;

public class ShmatBokerFragment extends Fragment {
    private static final Integer[] IMAGES = {
            R.drawable.boker_001,
            R.drawable.boker_002,
            R.drawable.boker_003,
            R.drawable.boker_004,
            R.drawable.boker_005,
            R.drawable.boker_006,
            R.drawable.boker_007,
            R.drawable.boker_008,
            R.drawable.boker_009,
            R.drawable.boker_010
    };
    private final ArrayList<Integer> mImagesArray = new ArrayList<>();

    private RtlViewPager mPager;
    private static int NUM_PAGES;

    public ShmatBokerFragment() {
        // Required empty public constructor
    }

    public static ShmatBokerFragment newInstance() {return new ShmatBokerFragment();}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers for menu callbacks; without it onOptionsItemSelected is never called for this
        // fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_boker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops the back stack; any other item returns false so the activity or other
        // fragments can handle it.
        if (item.getItemId() == android.R.id.home){
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }
    private void init(View view) {
        // Cleared first so a recreated view does not add the ten pages a second time.
        mImagesArray.clear();
        for (int i = 0; i < IMAGES.length; i++)
            mImagesArray.add(IMAGES[i]);

        // The inflated fragment_boker layout must contain a view with id pager.
        mPager = view.findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), mImagesArray));
        // Static and shared by every instance; it is always 10 here.
        NUM_PAGES = IMAGES.length;
    }
    
}
