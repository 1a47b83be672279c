/*
 * Group check state over a list of ICheckable children. Checking or unchecking the group pushes
 * that state down to every child, and resetAllChecked pulls it back up, marking the group checked
 * only when all children are. Children are copied in through setCheckList, which can drop items
 * that a filter matches. Because the group is itself ICheckable, groups can nest.
 */
package com.briviza.zhongbanglian.checkable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Checkable<Model extends ICheckable> implements ICheckable {

    private boolean isChecked;
    private List<Model> mCheckList = new ArrayList<>();

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isCheck) {
        isChecked = isCheck;
        for (Model model : mCheckList) {
            model.setChecked(isChecked);
        }
    }

    /**
     * Returns the internal list itself, so changes made by callers change the group's children.
     */
    public List<Model> getList() {
        return mCheckList;
    }

    public void setCheckList(List<Model> list) {
        setCheckList(list, null);
    }

    /**
     * Replaces the contents but keeps the same list object. Items for which filter returns true
     * are removed, so a filter returning true for every item leaves the group empty.
     */
    public void setCheckList(List<Model> list, Filter<Model> filter) {
        mCheckList.clear();
        mCheckList.addAll(list);
        if (filter != null) {
            Iterator<Model> iterator = mCheckList.iterator();
            while (iterator.hasNext()) {
                if (filter.filter(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * With an empty list the result stays true, so an empty group counts as checked.
     */
    public void resetAllChecked() {
        boolean result = true;
        for (Model model : mCheckList) {
            if (!model.isChecked()) {
                result = false;
                break;
            }
        }
        isChecked = result;
    }

    public interface Filter<Model> {

        boolean filter(Model model);
    }
}
