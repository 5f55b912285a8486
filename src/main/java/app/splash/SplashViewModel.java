/*
 * ViewModel with no fields; its constructor keeps nothing it creates.
 */
package app.splash;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SplashViewModel extends ViewModel {

  public SplashViewModel() {
    new MutableLiveData<Boolean>();

  }

}
