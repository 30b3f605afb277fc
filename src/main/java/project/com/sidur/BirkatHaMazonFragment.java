/*
 * Shows one of five fixed page sets in a right-to-left pager through SlidingImage_Adapter. The set
 * is chosen by an int stored under the "data" argument key. BrachotFragment fills that key with
 * the position chosen in its dialog. onViewCreated reads the key and calls init, which fills
 * mImagesArray and attaches the adapter. The support action bar stays hidden from onResume until
 * onStop.
 */
package project.com.sidur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.util.ArrayList;

public class BirkatHaMazonFragment extends Fragment {

    private RtlViewPager mPager;
    private Toolbar actionBar;
    public static BirkatHaMazonFragment newInstance() {
        return new BirkatHaMazonFragment();
    }
    private static int currentPage = 0;
    public static boolean isActive = false;
    private static int NUM_PAGES = 0;



    /**
     * Set 0, also used for any unknown selector value.
     */
    private static final Integer[] IMAGES = {
            R.drawable.beforeeating0001,
            R.drawable.beforeeating0002,
            R.drawable.beforeeating0003
    };

    /**
     * Set 1, fourteen pages.
     */
    private static final Integer[] IMAGES1 = {
            R.drawable.birkatmazon0001,
            R.drawable.birkatmazon0002,
            R.drawable.birkatmazon0003,
            R.drawable.birkatmazon0004,
            R.drawable.birkatmazon0005,
            R.drawable.birkatmazon0006,
            R.drawable.birkatmazon0007,
            R.drawable.birkatmazon0008,
            R.drawable.birkatmazon0009,
            R.drawable.birkatmazon0010,
            R.drawable.birkatmazon0011,
            R.drawable.birkatmazon0012,
            R.drawable.birkatmazon0013,
            R.drawable.birkatmazon0014
    };

    /**
     * Set 2, four pages.
     */
    private static final Integer[] IMAGES2 = {
            R.drawable.meenshalosh0001,
            R.drawable.meenshalosh0002,
            R.drawable.meenshalosh0003,
            R.drawable.meenshalosh0004,
    };

    /**
     * Set 3, a single page.
     */
    private static final Integer[] IMAGES3 = {
            R.drawable.nefashot0001,
    };

    /**
     * Set 4 reuses birkatmazon0005 to 0014, with two shevabrachot pages before them and two after,
     * 14 pages in all.
     */
    private static final Integer[] IMAGES4 = {
            R.drawable.shevabrachot0001,
            R.drawable.shevabrachot0002,
            R.drawable.birkatmazon0005,
            R.drawable.birkatmazon0006,
            R.drawable.birkatmazon0007,
            R.drawable.birkatmazon0008,
            R.drawable.birkatmazon0009,
            R.drawable.birkatmazon0010,
            R.drawable.birkatmazon0011,
            R.drawable.birkatmazon0012,
            R.drawable.birkatmazon0013,
            R.drawable.birkatmazon0014,
            R.drawable.shevabrachot0003,
            R.drawable.shevabrachot0004
    };

    /**
     * Kept across view recreation, so init clears it first.
     */
    private ArrayList<Integer> mImagesArray = new ArrayList<Integer>();

    public BirkatHaMazonFragment() {
        // Required empty public constructor
    }
    /**
     * Assumes an AppCompatActivity host that has a support action bar; onStop shows it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_birkat_ha_mazon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int whichItem = 0;
        Bundle bundle = getArguments();
        if(bundle !=null) {
            // A missing bundle or key leaves 0, which loads IMAGES.
            whichItem = bundle.getInt("data", 0);
        }
        init(view, whichItem);

    }

    private void init(View view, int whichItem){
        mImagesArray.clear();
        // Maps the selector to an array. For example, 4 loads the 14 IMAGES4 pages, while 7 or -1
        // hit default and load the 3 IMAGES pages.
        switch (whichItem){
            case 0:
                for(int i=0; i<IMAGES.length; i++)
                    mImagesArray.add(IMAGES[i]);
                break;
            case 1:
                for(int i=0; i<IMAGES1.length; i++)
                    mImagesArray.add(IMAGES1[i]);
                break;
            case 2:
                for(int i=0; i<IMAGES2.length; i++)
                    mImagesArray.add(IMAGES2[i]);
                break;
            case 3:
                for(int i=0; i<IMAGES3.length; i++)
                    mImagesArray.add(IMAGES3[i]);
                break;
            case 4:
                for(int i=0; i<IMAGES4.length; i++)
                    mImagesArray.add(IMAGES4[i]);
                break;
            default:
                for(int i=0; i<IMAGES.length; i++)
                    mImagesArray.add(IMAGES[i]);
                break;

        }

        // Looked up on every init because each view recreation inflates a new pager.
        mPager = view.findViewById(R.id.pager);


        mPager.setAdapter(new SlidingImage_Adapter(getActivity(),mImagesArray));

        NUM_PAGES =IMAGES.length;
    }
}
