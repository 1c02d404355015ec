/*
 * Supplies the OnSubscribe body behind BaseTransport.send. Each subscription calls the transport's
 * openConnection with the stored connection and data, emits ConnectionResult.INSTANCE once and
 * then completes.
 */
package sunset.gitcore.android.signalr.transport;

import rx.Observable;
import rx.Subscriber;

import sunset.gitcore.android.signalr.ConnectionResult;
import sunset.gitcore.android.signalr.connection.Connection;

class SendAction implements Observable.OnSubscribe<ConnectionResult> {
	final BaseTransport transport;
	final Connection connection;
	final String data;

	SendAction(BaseTransport transport, Connection connection, String data) {
		this.transport = transport;
		this.connection = connection;
		this.data = data;
	}

	public void sendMessage(Subscriber<? super ConnectionResult> subscriber) {
		// onNext and onCompleted are sent only after openConnection returns; if it throws, the
		// subscriber gets onError and no value.
		try {
			this.transport.openConnection(this.connection, this.data);
			subscriber.onNext(ConnectionResult.INSTANCE);
			subscriber.onCompleted();
		} catch (Exception e) {
			subscriber.onError(e);
		}

	}

	@Override
	public void call(Subscriber<? super ConnectionResult> subscriber) {
		this.sendMessage(subscriber);
	}
}
