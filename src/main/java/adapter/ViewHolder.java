/*
 * Wraps one inflated row view and stores itself as that view's tag, so a recycled view leads
 * straight back to its holder. Child views are cached by id in a SparseArray, so findViewById runs
 * once per id per row.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private View mConverView;
    private SparseArray<View> mViews = new SparseArray();
    private Context context;
    private int mPosition;
    public ViewHolder(ViewGroup viewGroup, Context context,int viewResId, int position){
        mPosition = position;
        // The parent supplies layout params, but attachToRoot is false because the adapter view
        // adds the row itself.
        mConverView = LayoutInflater.from(context).inflate(viewResId, viewGroup, false);
        mConverView.setTag(this);
    }

    public static ViewHolder getInstance(View converView, ViewGroup viewGroup, int viewResId,
                                         int position, Context context){
        if(converView == null){
            return new ViewHolder(viewGroup,context,viewResId,position);
        }else{
            // A recycled view is expected to come from this class, whose constructor set the tag.
            ViewHolder viewHolder = (ViewHolder) converView.getTag();
            viewHolder.mPosition = position;
            return viewHolder;
        }
    }

    public View getConverView(){
        return mConverView;
    }

    public <T extends View> T getView(int viewResId){
        View view = mViews.get(viewResId);
        // A null lookup result is cached too, but a null hit looks it up again.
        if(view == null){
            view = mConverView.findViewById(viewResId);
            mViews.put(viewResId, view);
        }
        // The cast is unchecked, so a wrong target type only fails where the caller uses the
        // result.
        return (T)view;
    }
}
