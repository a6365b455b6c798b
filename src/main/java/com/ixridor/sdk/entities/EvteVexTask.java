/*
 * Runnable that ObservableService.scheduleRefresh posts to re-issue an ad request after the
 * refresh interval. When it fires, it does nothing unless the service is still RUNNING, so a pause
 * between posting and firing drops the refresh. Otherwise it points the request state at a fresh
 * URL built by the controller and executes it.
 */
package com.ixridor.sdk.entities;

import com.ixridor.sdk.controllers.AdController;
import com.ixridor.sdk.services.EvteVexService;

import e7.DeviceUtils;

import u6.AdRequestState;

public final class EvteVexTask implements Runnable
{
    public final ObservableService service;
    public final AdRequestState task;

    public EvteVexTask(EvteVexService service, AdRequestState task) {
        this.service = service;
        this.task = task;
    }

    /**
     * While the service is running, prepares the task with the controller's request URL and executes it.
     */
    @Override
    public final void run() {
        ObservableService requestService = service;
        if (requestService.status == ObservableService.Status.RUNNING) {
            AdRequestState task = this.task;
            EvteVexService refreshService = (EvteVexService)requestService;
            try {
                AdController controller = refreshService.controller;
                if (controller != null) {
                    String url = controller.getAdRequest().buildUrl();
                    task.completed = false;
                    task.setUrl(url);
                }
                else {
                    task = null;
                }
            }
            catch (IllegalArgumentException e) {
                DeviceUtils.logError(e.getMessage(), e);
                task = null;
            }
            // The task is stored on the service even when null, so pause() can cancel the request
            // that is now running, and a failed URL build replaces any earlier reference.
            requestService.task = task;
            if (task != null) {
                task.execute();
            }
        }
    }
}
