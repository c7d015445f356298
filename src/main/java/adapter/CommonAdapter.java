/*
 * A generic list adapter that holds a list of items and builds one row per item from a single
 * layout resource. For each row it gets a ViewHolder for a recycled or newly inflated view, then
 * hands that holder and the item to the subclass's setRes to fill the views. The add and remove
 * methods change the list and then call notifyDataSetChanged so the attached list view redraws.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 思路：
 * 泛型：javabean数据动态绑定 ==》泛型：动态绑定 <T>
 * */


public abstract class CommonAdapter<T> extends BaseAdapter {



    private LayoutInflater layoutInflater;
    private List<T> listData=new ArrayList<>();
    private int cViewResId;
    private Context context;
    /*构造方法*/
    public CommonAdapter(Context context, List<T> datas,int viewResId) {
       layoutInflater=LayoutInflater.from(context);
       this.context=context;
       // The caller's list itself is stored, so add and remove also change the list the caller
       // passed in.
       this.listData=datas;
       this.cViewResId=viewResId;
    }

    /*重载父类的方法*/
    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public T getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts after an earlier item is removed.
        return position;
    }

    /**
     *
     * 此类的核心
     * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //初始化mholder
         ViewHolder mHolder=ViewHolder.getInstance(convertView,parent,cViewResId,position,context);
         //绑定数据
         setRes(mHolder,listData.get(position));
         // This returns the same view the holder wraps, whether it was just inflated or recycled.
         return mHolder.getConverView();

    }

    /*设置res的函数*/
    public abstract void setRes(ViewHolder mholder,T entity);

    /*添加数据*/
    public void add(T t){
        listData.add(t);
        // Without this notification the list view keeps its old count and rows.
        notifyDataSetChanged();
    }
    /*删除最后一个数据*/
    public void removeLast(){
        // On an empty list this asks for index -1.
        listData.remove(listData.size()-1);
        notifyDataSetChanged();
    }
    /*删除指定的数据*/
    public void remove(int position){
        listData.remove(position);
        notifyDataSetChanged();
    }




}
