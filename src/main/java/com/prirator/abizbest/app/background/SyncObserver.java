/*
 * Bridges the sync progress stream to ActionService: each emitted item is cast to SyncStatus for
 * handleStatus, and completion stops the owning service.
 */
package com.prirator.abizbest.app.background;

import rx.Observer;

class SyncObserver implements Observer{
    final ActionService service;

    
    
    SyncObserver(ActionService actionService) {
        this.service = actionService;
    }

    @Override
    public void onNext(Object arg0) {
        handleStatus((SyncStatus)arg0);
    }
	public void handleStatus(SyncStatus arg0) {
		
	}
    public void onCompleted() {
        this.service.stopSelf();
    }

	@Override
	public void onError(Throwable arg0) {
		
	}
}
