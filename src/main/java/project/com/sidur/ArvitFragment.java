/*
 * Shows 38 fixed drawable pages in a right-to-left pager by handing them to SlidingImage_Adapter:
 * 29 erev pages followed by 9 sfirat pages. An int stored under the "data" argument key picks the
 * start page. A value of 1 jumps to the first sfirat page, and any other value starts at the first
 * page. init runs from onViewCreated, so it works on the layout that onCreateView inflated. The
 * support action bar is hidden between onResume and onStop.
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

public class ArvitFragment extends Fragment {

    private RtlViewPager mPager;
    public static ArvitFragment newInstance() {
        return new ArvitFragment();
    }

    /**
     * Static, so every instance shares it; init sets it to the total page count, 38.
     */
    private static int NUM_PAGES = 0;



    /**
     * Order matters: indexes 0 to 28 are the erev pages and 29 to 37 the sfirat pages, so the
     * fixed start index 29 in init depends on this layout.
     */
    private static final Integer[] IMAGES = {
            R.drawable.erev0001,
            R.drawable.erev0002,
            R.drawable.erev0003,
            R.drawable.erev0004,
            R.drawable.erev0005,
            R.drawable.erev0006,
            R.drawable.erev0007,
            R.drawable.erev0008,
            R.drawable.erev0009,
            R.drawable.erev0010,
            R.drawable.erev0011,
            R.drawable.erev0012,
            R.drawable.erev0013,
            R.drawable.erev0014,
            R.drawable.erev0015,
            R.drawable.erev0016,
            R.drawable.erev0017,
            R.drawable.erev0018,
            R.drawable.erev0019,
            R.drawable.erev0020,
            R.drawable.erev0021,
            R.drawable.erev0022,
            R.drawable.erev0023,
            R.drawable.erev0024,
            R.drawable.erev0025,
            R.drawable.erev0026,
            R.drawable.erev0027,
            R.drawable.erev0028,
            R.drawable.erev0029,
            R.drawable.sfirat0001,
            R.drawable.sfirat0002,
            R.drawable.sfirat0003,
            R.drawable.sfirat0004,
            R.drawable.sfirat0005,
            R.drawable.sfirat0006,
            R.drawable.sfirat0007,
            R.drawable.sfirat0008,
            R.drawable.sfirat0009
    };

    /**
     * Kept as a field across view recreation, so init must clear it before refilling.
     */
    private ArrayList<Integer> mImagesArray = new ArrayList<Integer>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_arvit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        int whichPage = 0;
        if(bundle != null) {
            // A bundle without the key yields 0, the first page.
            whichPage = bundle.getInt("data", 0);
        }
       init(view, whichPage);
    }

    /**
     * Casts the host to AppCompatActivity and assumes it has a support action bar; onStop shows
     * the bar again when the fragment leaves the screen.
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

    private void init(View view, int whichPage){
        // Without clearing, returning from the back stack would append the 38 pages a second time,
        // giving 76.
        mImagesArray.clear();
        for(int i=0; i<IMAGES.length; i++)
            mImagesArray.add(IMAGES[i]);

        mPager = view.findViewById(R.id.pager);


        mPager.setAdapter(new SlidingImage_Adapter(getActivity(),mImagesArray));
        // Page 29 is where the sfirat pages begin
        switch (whichPage){
            // default falls through into case 0, so any value other than 1, such as 2 or -1, opens
            // at page 0.
            default:
            case 0:
                mPager.setCurrentItem(0);
                break;
            case 1:
                // Index 29 is the 30th entry of IMAGES, the first sfirat drawable.
                mPager.setCurrentItem(29);
                break;
        }
        NUM_PAGES =IMAGES.length;
    }
}
