/*
 * LiveData reporting connectivity: it emits true when a network becomes available and false when
 * one is lost. The system callback is registered only while the LiveData has active observers and
 * is unregistered when it goes inactive. No value is produced while nobody observes.
 */
package app.livedata;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

public class ConnectivityLiveData extends LiveData<Boolean> {

  private final ConnectivityManager connectivityManager;
  private ConnectivityManager.NetworkCallback networkCallback;

  public ConnectivityLiveData(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
    if (connectivityManager != null) {
      this.networkCallback =
          new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
              // postValue is used because the system delivers network callbacks off the main
              // thread.
              postValue(true);
            }

            @Override
            public void onLost(Network network) {
              postValue(false);
            }
          };
    }
  }

  @Override
  @SuppressLint("MissingPermission")
  protected void onActive() {
    super.onActive();
    NetworkRequest networkRequest = new NetworkRequest.Builder().build();
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
  }

  @Override
  protected void onInactive() {
    super.onInactive();
    connectivityManager.unregisterNetworkCallback(networkCallback);
  }
}
