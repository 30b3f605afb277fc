/*
 * Shows a single long sequence of prayer page images in a right-to-left pager and opens it at the
 * first page of the section picked by the "data" int argument. onViewCreated reads that argument
 * and passes it to init, which rebuilds the shared list, attaches a SlidingImage_Adapter, and then
 * jumps to the section's start index. While resumed, the host's support action bar is hidden;
 * onStop shows it again.
 */
package project.com.sidur;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import java.util.ArrayList;

public class ShaharitFragment extends Fragment {
    /**
     * The order here fixes the start indices used in init: 13 s7777 pages take indices 0–12, 16
     * kurbanot 13–28, 6 hodu 29–34, 17 psukey 35–51, 15 shma 52–66 and 28 amida 67–94, and
     * finish_boker follows from 95, 151 pages in all. Adding or removing an entry shifts every
     * later section's index.
     */
    private static final Integer[] IMAGES = {R.drawable.s7777_0001, R.drawable.s7777_0002, R.drawable.s7777_0003,
            R.drawable.s7777_0004, R.drawable.s7777_0005, R.drawable.s7777_0006, R.drawable.s7777_0007, R.drawable.s7777_0008,
            R.drawable.s7777_0009, R.drawable.s7777_0010, R.drawable.s7777_0011, R.drawable.s7777_0012, R.drawable.s7777_0013,
            R.drawable.kurbanot0001, R.drawable.kurbanot0002, R.drawable.kurbanot0003, R.drawable.kurbanot0004,
            R.drawable.kurbanot0005, R.drawable.kurbanot0006, R.drawable.kurbanot0007, R.drawable.kurbanot0008, R.drawable.kurbanot0009,
            R.drawable.kurbanot0010, R.drawable.kurbanot0011, R.drawable.kurbanot0012, R.drawable.kurbanot0013, R.drawable.kurbanot0014,
            R.drawable.kurbanot0015, R.drawable.kurbanot0016, R.drawable.hodu0001, R.drawable.hodu0002, R.drawable.hodu0003, R.drawable.hodu0004,
            R.drawable.hodu0005, R.drawable.hodu0006, R.drawable.psukey0001, R.drawable.psukey0002, R.drawable.psukey0003,
            R.drawable.psukey0004, R.drawable.psukey0005, R.drawable.psukey0006, R.drawable.psukey0007, R.drawable.psukey0008,
            R.drawable.psukey0009, R.drawable.psukey0010, R.drawable.psukey0011, R.drawable.psukey0012, R.drawable.psukey0013,
            R.drawable.psukey0014, R.drawable.psukey0015, R.drawable.psukey0016, R.drawable.psukey0017,
            R.drawable.shma0001, R.drawable.shma0002, R.drawable.shma0003, R.drawable.shma0004, R.drawable.shma0005, R.drawable.shma0006,
            R.drawable.shma0007, R.drawable.shma0008, R.drawable.shma0009, R.drawable.shma0010, R.drawable.shma0011, R.drawable.shma0012,
            R.drawable.shma0013, R.drawable.shma0014, R.drawable.shma0015,
            R.drawable.amida0001, R.drawable.amida0002, R.drawable.amida0003, R.drawable.amida0004, R.drawable.amida0005, R.drawable.amida0006,
            R.drawable.amida0007, R.drawable.amida0008, R.drawable.amida0009, R.drawable.amida0010, R.drawable.amida0011, R.drawable.amida0012, R.drawable.amida0013,
            R.drawable.amida0014, R.drawable.amida0015, R.drawable.amida0016, R.drawable.amida0017, R.drawable.amida0018, R.drawable.amida0019,
            R.drawable.amida0020, R.drawable.amida0021, R.drawable.amida0022, R.drawable.amida0023, R.drawable.amida0024, R.drawable.amida0025,
            R.drawable.amida0026, R.drawable.amida0027, R.drawable.amida0028, R.drawable.finish_boker0001, R.drawable.finish_boker0002,
            R.drawable.finish_boker0003, R.drawable.finish_boker0004, R.drawable.finish_boker0005, R.drawable.finish_boker0006, R.drawable.finish_boker0007,
            R.drawable.finish_boker0008, R.drawable.finish_boker0009, R.drawable.finish_boker0010, R.drawable.finish_boker0011, R.drawable.finish_boker0012,
            R.drawable.finish_boker0013, R.drawable.finish_boker0014, R.drawable.finish_boker0015, R.drawable.finish_boker0016, R.drawable.finish_boker0017, R.drawable.finish_boker0018,
            R.drawable.finish_boker0019, R.drawable.finish_boker0020, R.drawable.finish_boker0021, R.drawable.finish_boker0022, R.drawable.finish_boker0023, R.drawable.finish_boker0024,
            R.drawable.finish_boker0025, R.drawable.finish_boker0026, R.drawable.finish_boker0027, R.drawable.finish_boker0028, R.drawable.finish_boker0029, R.drawable.finish_boker0030,
            R.drawable.finish_boker0031, R.drawable.finish_boker0032, R.drawable.finish_boker0033, R.drawable.finish_boker0034, R.drawable.finish_boker0035, R.drawable.finish_boker0036,
            R.drawable.finish_boker0039, R.drawable.finish_boker0040, R.drawable.finish_boker0041, R.drawable.finish_boker0042, R.drawable.finish_boker0043, R.drawable.finish_boker0044,
            R.drawable.finish_boker0045, R.drawable.finish_boker0046, R.drawable.finish_boker0047, R.drawable.finish_boker0048, R.drawable.finish_boker0049, R.drawable.finish_boker0050,
            R.drawable.finish_boker0051, R.drawable.finish_boker0052, R.drawable.finish_boker0053, R.drawable.finish_boker0054, R.drawable.finish_boker0055, R.drawable.finish_boker0056,
            R.drawable.finish_boker0057, R.drawable.finish_boker0058
    };


    /**
     * Rebuilt from IMAGES on each init; it is cleared first so a recreated view does not double
     * the pages.
     */
    private ArrayList<Integer> mImagesArray = new ArrayList<>();

    private RtlViewPager mPager;
    /**
     * Static and shared by every instance; init sets it to IMAGES.length, 151.
     */
    private static int NUM_PAGES;

    public ShaharitFragment() {
        // Required empty public constructor
    }

    public static ShaharitFragment newInstance() {return new ShaharitFragment();}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_shaharit, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        int id = 0;
        // Without a bundle or a "data" key, id stays 0 and the pager opens at the first page.
        if (bundle != null) {
            id = bundle.getInt("data", 0);
        }
        init(view, id);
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

    private void init(View view, int id) {

        mImagesArray.clear();
        for (int i = 0; i < IMAGES.length; i++)
            mImagesArray.add(IMAGES[i]);

        mPager = view.findViewById(R.id.pager);
        // The adapter is attached before setCurrentItem so the pager already has pages to move to.
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), mImagesArray));
        // Jump to the first page of the selected prayer section
        switch (id) {
            case 0:
                mPager.setCurrentItem(0);
                break;

            case 1:
                // 13 is the first index after the 13 s7777 pages, which is kurbanot0001.
                mPager.setCurrentItem(13);
                break;

            case 2:
                // 13 + 16 kurbanot pages gives 29, hodu0001.
                mPager.setCurrentItem(29);
                break;

            case 3:
                // 29 + 6 hodu pages gives 35, psukey0001.
                mPager.setCurrentItem(35);
                break;

            case 4:
                // 35 + 17 psukey pages gives 52, shma0001.
                mPager.setCurrentItem(52);
                break;

            case 5:
                // 52 + 15 shma pages gives 67, amida0001.
                mPager.setCurrentItem(67);
                break;

            case 6:
                // 67 + 28 amida pages gives 95, finish_boker0001.
                mPager.setCurrentItem(95);
                break;

            case 7:
                // Index 114 lands on finish_boker0020.
                mPager.setCurrentItem(114);
                break;
            case 8:
                // Index 131 lands on finish_boker0039.
                mPager.setCurrentItem(131);
                break;
            // Any id outside 0–8 opens at the first page, the same as id 0.
            default:
                mPager.setCurrentItem(0);
                break;

        }

        NUM_PAGES = IMAGES.length;
    }


}
