/*
 * Shows a swipeable run of page images in a right-to-left pager, choosing one of two image sets
 * from the "data" int argument. onViewCreated reads that argument and passes it to init, which
 * rebuilds the shared list and attaches a SlidingImage_Adapter to the pager. While the fragment is
 * resumed the host's support action bar is hidden, and onStop shows it again, so the host must be
 * an AppCompatActivity with a support action bar.
 */
package project.com.sidur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.util.ArrayList;

public class RoshHodeshFragment extends Fragment {
    /**
     * Nine-page set shown for id 0 and for any id other than 1.
     */
    private static final Integer[] IMAGES = {
            R.drawable.halel0001,
            R.drawable.halel0002,
            R.drawable.halel0003,
            R.drawable.halel0004,
            R.drawable.halel0005,
            R.drawable.halel0006,
            R.drawable.halel0007,
            R.drawable.halel0008,
            R.drawable.halel0009
    };
    /**
     * Filled by init from one of the two arrays; it is cleared first so a recreated view does not
     * append a second copy of the pages.
     */
    private final ArrayList<Integer> mImagesArray = new ArrayList<>();
    /**
     * Ten-page set shown only when the "data" argument is 1.
     */
    private static final Integer[] IMAGES1 = {
            R.drawable.musaf0001,
            R.drawable.musaf0002,
            R.drawable.musaf0003,
            R.drawable.musaf0004,
            R.drawable.musaf0005,
            R.drawable.musaf0006,
            R.drawable.musaf0007,
            R.drawable.musaf0008,
            R.drawable.musaf0009,
            R.drawable.musaf0010
    };
    private RtlViewPager mPager;
    private Toolbar actionBar;
    private static final int currentPage = 0;
    public static boolean isActive = false;
    /**
     * Static, so it is shared by every instance; init sets it to IMAGES.length, 9, whichever set
     * was loaded.
     */
    private static int NUM_PAGES;

    public RoshHodeshFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so unless the caller adds a "data" bundle with setArguments,
     * onViewCreated falls back to id 0.
     */
    public static RoshHodeshFragment newInstance() {return new RoshHodeshFragment();}

    @Override
    public void onResume() {
        // The cast and getSupportActionBar call assume an AppCompatActivity host with a non-null
        // support action bar.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_rosh_hodesh, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        int id = 0;
        // With no arguments bundle, or no "data" key in it, id stays 0 and the halel set is shown.
        if (bundle != null) {
            id = bundle.getInt("data", 0);
        }

        init(view, id);
    }
    private void init(View view, int id) {
        mImagesArray.clear();
        // For example, id 1 loads the ten musaf drawables, while id 0 or an id such as 5 loads the
        // nine halel drawables.
        switch (id) {
            case 0:
                for (int i = 0; i < IMAGES.length; i++)
                    mImagesArray.add(IMAGES[i]);
                break;
            case 1:
                for (int i = 0; i < IMAGES1.length; i++)
                    mImagesArray.add(IMAGES1[i]);
                break;
            default:
                for (int i = 0; i < IMAGES.length; i++)
                    mImagesArray.add(IMAGES[i]);
                break;
        }
        // The inflated layout must contain a view with id pager.
        mPager = view.findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), mImagesArray));
        NUM_PAGES = IMAGES.length;
    }
}
