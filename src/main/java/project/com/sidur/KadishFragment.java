/*
 * Shows one of several fixed sets of drawable pages in a swipeable RtlViewPager, choosing the set
 * from the fragment's arguments. onViewCreated reads an int under "data" and fills the page list
 * through init. When that value is 0 and a "translit" key is also present, initTrans then clears
 * the list and refills it from a transliteration set, replacing the first result. The support
 * action bar is hidden while the fragment is resumed and shown again when it stops, so the host
 * must be an AppCompatActivity with a support action bar.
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

public class KadishFragment extends Fragment {
    public static boolean isActive = false;
    private RtlViewPager mPager;
    /**
     * Backing list handed to the pager's adapter. It lives on the instance, which outlives its
     * view while the fragment sits on the back stack, so it is cleared before each refill to avoid
     * doubling the pages when the view is recreated.
     */
    private ArrayList<Integer> mImagesArray = new ArrayList<>();

    /**
     * Each array is one page set. init picks IMAGES, IMAGES1, IMAGES2, IMAGES3 or IMAGES5 by
     * "data", and initTrans picks IMAGES4 or IMAGES5 by "translit".
     */
    private static final Integer[] IMAGES = {R.drawable.kadishshalem1, R.drawable.kadishshalem2};
    private static final Integer[] IMAGES1 = {R.drawable.hezikadish};
    private static final Integer[] IMAGES2 = {R.drawable.kadishderabanan1, R.drawable.kadishderabanan2};
    private static final Integer[] IMAGES3 = {R.drawable.kadishyatom1, R.drawable.kadishyatom2};
    private static final Integer[] IMAGES4 = {R.drawable.shma_translit0001, R.drawable.shma_translit0002};
    private static final Integer[] IMAGES5 = {R.drawable.kadishyatom_translit};


    /**
     * Static, so one value is shared by every instance of this fragment and is overwritten by
     * whichever instance last ran init or initTrans.
     */
    private static int NUM_PAGES;
    private static int currentPage;

    private Toolbar actionBar;

    public static KadishFragment newInstance() {
        return new KadishFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kadish, container, false);
    }

    /**
     * Hides the support action bar while the page viewer is on screen. The cast assumes the host
     * is an AppCompatActivity whose support action bar exists; otherwise a ClassCastException or
     * NullPointerException follows.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    /**
     * Undoes onResume so the screen shown after this one finds the action bar visible again.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        int data = 0;
        int transl = 0;
        // With no arguments at all, neither init nor initTrans runs and the pager never gets an
        // adapter.
        if (bundle != null) {
            data = bundle.getInt("data", 0);
            init(view, data);
        }
        // A bundle carrying only "translit" yields data 0, so init has already loaded IMAGES;
        // initTrans then clears that list and replaces it. Example: "translit" 1 ends with the
        // single kadishyatom_translit page.
        if (data==0 && bundle != null && bundle.containsKey("translit")){
            transl = bundle.getInt("translit", 0);
            initTrans(view,transl);
        }
    }

    /**
     * Maps a selection index to a page set, copies it into mImagesArray and installs a new adapter
     * on the pager. Both 0 and any value above 4 give IMAGES. Example: data 2 loads the two
     * kadishderabanan pages.
     */
    private void init(View view, int data) {
        mImagesArray.clear();
        switch (data) {
            case 0:
                for (int i = 0; i < IMAGES.length; i++)
                    mImagesArray.add(IMAGES[i]);
                break;
            case 1:
                for (int i = 0; i < IMAGES1.length; i++)
                    mImagesArray.add(IMAGES1[i]);
                break;
            case 2:
                for (int i = 0; i < IMAGES2.length; i++)
                    mImagesArray.add(IMAGES2[i]);
                break;
            case 3:
                for (int i = 0; i < IMAGES3.length; i++)
                    mImagesArray.add(IMAGES3[i]);
                break;
            // Selection 4 uses IMAGES5, the same single page that translit selection 1 shows.
            case 4:
                for (int i = 0; i < IMAGES5.length; i++)
                    mImagesArray.add(IMAGES5[i]);
                break;

            default:
                for (int i = 0; i < IMAGES.length; i++)
                    mImagesArray.add(IMAGES[i]);
        }
        mPager = view.findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), mImagesArray));
        NUM_PAGES = IMAGES.length;
    }

    /**
     * Follows the same pattern as init for the transliteration choices. Both 0 and any value other
     * than 1 load the two IMAGES4 pages, and 1 loads IMAGES5. The loop bounds come from IMAGES and
     * IMAGES1, which have the same lengths as IMAGES4 and IMAGES5, so every index stays in range.
     */
    private void initTrans(View view, int data) {
        mImagesArray.clear();
        switch (data) {
            case 0:
                for (int i = 0; i < IMAGES.length; i++)
                    mImagesArray.add(IMAGES4[i]);
                break;
            case 1:
                for (int i = 0; i < IMAGES1.length; i++)
                    mImagesArray.add(IMAGES5[i]);
                break;
            default:
                for (int i = 0; i < IMAGES.length; i++)
                    mImagesArray.add(IMAGES4[i]);

        }
        mPager = view.findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), mImagesArray));
        NUM_PAGES = IMAGES.length;
    }
}
