/*
 * Shows six fixed brachot drawables in a right-to-left pager through SlidingImage_Adapter,
 * starting at the first page. It reads no arguments. onViewCreated calls init after onCreateView
 * has inflated the layout that contains R.id.pager. The support action bar is hidden while the
 * fragment is resumed and shown again in onStop. Because this class declares no constructor, the
 * implicit no-argument constructor is what newInstance and fragment recreation use.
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

public class BrachotViewFragment extends Fragment {


    private RtlViewPager mPager;
    private Toolbar actionBar;
    public static BrachotViewFragment newInstance() {
        return new BrachotViewFragment();
    }
    private static int currentPage = 0;
    public static boolean isActive = false;
    private static int NUM_PAGES = 0;



    /**
     * The pager shows the pages in this order.
     */
    private static final Integer[] IMAGES = {
            R.drawable.brachot0001,
            R.drawable.brachot0002,
            R.drawable.brachot0003,
            R.drawable.brachot0004,
            R.drawable.brachot0005,
            R.drawable.brachot0006
    };

    private ArrayList<Integer> mImagesArray = new ArrayList<Integer>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brachot_view, container, false);
    }



    /**
     * Casts the host to AppCompatActivity and expects a non-null support action bar.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);

    }

    private void init(View view){
        // The list field survives when the view is rebuilt after a back stack return, so clearing
        // prevents twelve pages.
        mImagesArray.clear();
        for(int i=0; i<IMAGES.length; i++)
            mImagesArray.add(IMAGES[i]);

        mPager = view.findViewById(R.id.pager);


        mPager.setAdapter(new SlidingImage_Adapter(getActivity(),mImagesArray));

        // Static and shared by all instances, here 6.
        NUM_PAGES =IMAGES.length;
    }
}
