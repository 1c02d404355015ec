/*
 * Cordova plugin whose request check returns true for every URL.
 */
package com.prirator.abizbest.app.logic;

import org.apache.cordova.CordovaPlugin;

public class LogicCordovaPlugin extends CordovaPlugin
{
    @Override
    public Boolean shouldAllowRequest(String url)
    {
        return true;
    }
}
