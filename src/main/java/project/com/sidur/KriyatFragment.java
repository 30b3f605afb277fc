/*
 * Shows a fixed six-page sequence of drawables in an RtlViewPager, ignoring any arguments. It
 * hides the support action bar while resumed and shows it again on stop.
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

public class KriyatFragment extends Fragment {
    private RtlViewPager mPager;
    /**
     * Cleared in init before being refilled, because the instance and this list outlive the view
     * while the fragment is on the back stack.
     */
    private ArrayList<Integer> mImagesArray = new ArrayList<>();

    private static final Integer[] IMAGES = {R.drawable.shma_sleep0001, R.drawable.shma_sleep0002,
            R.drawable.shma_sleep0003, R.drawable.shma_sleep0004, R.drawable.shma_sleep0005, R.drawable.shma_sleep0006};

    private static int NUM_PAGES;

    public static KriyatFragment newInstance() {
        return new KriyatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kriyat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * The casts here and in onStop assume an AppCompatActivity host whose support action bar
     * exists.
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
     * Copies all six IMAGES entries, in order, into the list and installs a fresh adapter on the
     * pager each time the view is created.
     */
    private void init(View view) {
        mImagesArray.clear();
        for (int i = 0; i < IMAGES.length; i++)
            mImagesArray.add(IMAGES[i]);
        mPager = view.findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(getActivity(), mImagesArray));
        NUM_PAGES = IMAGES.length;
    }

}
