/*
 * Base list item for filter rows, holding a key and a title. Its onLoad, putParams and onRefresh
 * do nothing, so subclasses override only the hooks they need. Both setters return this, so calls
 * can be chained.
 */
package com.prirator.abizbest.app.element;

import android.os.Bundle;

import sunset.gitcore.android.ui.ListItem;

public abstract class BaseFilterItem extends ListItem {


    private String key;
    private String title;

    public void onLoad() {
        // do nothing
    }

    /**
     * Subclasses use this to write their value into the Bundle under getKey.
     */
    public void putParams(Bundle param) {
        // do nothing
    }

    public void onRefresh() {
        // do nothing
    }


    public String getKey(){
        return key;
    }

    public BaseFilterItem setKey(String key){
        this.key = key;
        return this;
    }


    public String getTitle(){
        // A title that was never set comes back as an empty string, never null.
        return title ==null ? "" : title;
    }

    public BaseFilterItem setTitle(String title){

        this.title = title;
        return this;

    }

}
