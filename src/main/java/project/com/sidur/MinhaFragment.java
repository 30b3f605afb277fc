/*
 * Shows a fixed list of 34 drawable pages in an RtlViewPager and opens it at a page chosen by the
 * "data" argument, which PrayersFragment sets from its minha dialog. The support action bar is
 * hidden while the fragment is resumed and shown again on stop.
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

public class MinhaFragment extends Fragment {

    private RtlViewPager mPager;
    private ArrayList<Integer> mImagesArray = new ArrayList<>();

    /**
     * Order matters: indexes 0 to 4 are the five kurbanotminha pages, and index 5 is minha0001,
     * the page that data 1 opens at.
     */
    private static final Integer[] IMAGES = {R.drawable.kurbanotminha0001, R.drawable.kurbanotminha0002,
            R.drawable.kurbanotminha0003, R.drawable.kurbanotminha0004, R.drawable.kurbanotminha0005,
            R.drawable.minha0001, R.drawable.minha0002, R.drawable.minha0003, R.drawable.minha0004,
            R.drawable.minha0005, R.drawable.minha0006, R.drawable.minha0007, R.drawable.minha0008,
            R.drawable.minha0009, R.drawable.minha0010, R.drawable.minha0011, R.drawable.minha0012,
            R.drawable.minha0013, R.drawable.minha0014, R.drawable.minha0015, R.drawable.minha0016,
            R.drawable.minha0017, R.drawable.minha0018, R.drawable.minha0019, R.drawable.minha0020,
            R.drawable.minha0022, R.drawable.minha0023, R.drawable.minha0024, R.drawable.minha0025,
            R.drawable.minha0026, R.drawable.minha0027, R.drawable.minha0028, R.drawable.minha0029,
            R.drawable.minha0030
    };

    private static int NUM_PAGES;
    private static int currentPage;

    public static boolean isActive = false;

    private Toolbar actionBar;

    public static MinhaFragment newInstance() {
        return new MinhaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_minha, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing bundle or a missing key both fall back to 0, so init always runs, unlike
        // KadishFragment, where a null bundle skips it.
        Bundle bundle = getArguments();
        int data = 0;
        if (bundle != null)
            data = bundle.getInt("data", 0);
        init(view, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The casts here and in onStop assume an AppCompatActivity host with a support action bar.
     */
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

    /**
     * Loads every page whatever data is, and uses data only to pick the starting page: 1 starts at
     * index 5, while 0 and any other value start at index 0. Example: choosing the second item in
     * the minha dialog passes which 1, so the pager opens just past the first five pages.
     */
    private void init(View view, int data) {

        mImagesArray.clear();
        for (int i = 0; i < IMAGES.length; i++)
            mImagesArray.add(IMAGES[i]);
        mPager = view.findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), mImagesArray));
        // This switch must follow setAdapter, because a ViewPager ignores setCurrentItem while it
        // has no adapter with pages.
        switch (data) {
            case 0:
                mPager.setCurrentItem(0);
                break;
            case 1:
                mPager.setCurrentItem(5);
                break;
            default:
                mPager.setCurrentItem(0);
        }
        NUM_PAGES = IMAGES.length;
    }

}
