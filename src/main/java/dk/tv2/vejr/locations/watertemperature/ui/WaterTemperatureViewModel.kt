/*
 * Backs a form for reporting a water temperature at a map position. Temperature text and location
 * are checked together into isValid, and a submit sends them with the user's access token through
 * WaterTempUseCase. State is exposed as read-only StateFlows over private MutableStateFlows,
 * except message, which holds the submit result text. On creation a coroutine loads stored
 * credentials and the device location, and login or registration later refresh isLoggedIn and the
 * credentials. onTempInput and onLocationSubmit recompute isValid after each change, and
 * onTempSubmit sets isDone only on success.
 */
package dk.tv2.vejr.locations.watertemperature.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import dk.tv2.android.core.login.domain.entity.LoginCredentials
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.vejr.locations.watertemperature.data.WaterTempSubmission
import dk.tv2.vejr.locations.watertemperature.data.WaterTempSubmitResult
import dk.tv2.vejr.locations.watertemperature.data.WaterTempUseCase
import dk.tv2.vejr.util.location.LocationProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WaterTemperatureViewModel @Inject constructor(
    private val waterTempUseCase: WaterTempUseCase,
    private val loginUseCase: LoginUseCase,
    private val locationProvider: LocationProvider
) : ViewModel() {

    private val _waterTemp = MutableStateFlow("")
    val waterTemp = _waterTemp.asStateFlow()

    private val _isValid = MutableStateFlow(false)
    val isValid = _isValid.asStateFlow()

    private val _isError = MutableStateFlow(false)
    val isError = _isError.asStateFlow()

    private val _isDone = MutableStateFlow(false)
    val isDone = _isDone.asStateFlow()

    /**
     * LatLng(0.0, 0.0) counts as no location chosen, and checkValidity treats it as such.
     */
    private val _location = MutableStateFlow(LatLng(0.0, 0.0))
    val location = _location.asStateFlow()

    private val _hasLocationPermission = MutableStateFlow(false)
    val hasLocationPermission = _hasLocationPermission.asStateFlow()

    val message = MutableStateFlow("")

    private val _isLoggedIn = MutableStateFlow(loginUseCase.safeGetIsLoggedIn())
    val isLoggedIn = _isLoggedIn.asStateFlow()

    /**
     * This is set in init when the user is already logged in, and after login or registration. A
     * submit without it throws UninitializedPropertyAccessException inside the coroutine.
     */
    private lateinit var userCredentials: LoginCredentials

    init {
        viewModelScope.launch {
            if (loginUseCase.isLoggedIn.value) {
                userCredentials = loginUseCase.safeGetLoginCredentials()
            }
            // When no location comes back, location stays at (0,0) and the form stays invalid
            // until onLocationSubmit sets a point.
            val location = locationProvider.getLocation()
            if (location != null) {
                _hasLocationPermission.value = true
                _location.value = LatLng(location.latitude, location.longitude)
            } else {
                _hasLocationPermission.value = false
            }
        }
    }

    fun onLocationSubmit(latLng: LatLng) {
        _location.value = latLng
        checkValidity()
    }

    fun onTempInput(temp: String) {
        viewModelScope.launch {
            try {
                _waterTemp.value = temp
                // For example, "12" parses to 12 and passes, while "31", "-3" or "abc" set
                // isError. An empty string leaves isError false but still fails checkValidity.
                val tempInt = waterTemp.value.takeIf { it.isNotEmpty() }?.toIntOrNull()
                // Only whole temperatures from 0 to 30 are accepted
                _isError.value = waterTemp.value.isNotEmpty() && (tempInt == null || tempInt !in 0..30)
                checkValidity()
            } catch (e: Exception) {
                _isError.value = true
                checkValidity()
            }
        }
    }

    fun onTempSubmit() {
        viewModelScope.launch {

            // toInt() only succeeds on a parsed integer, so this should only be called while
            // isValid is true.
            val result = waterTempUseCase.submitWaterTemperature(
                WaterTempSubmission(
                    userCredentials.accessToken,
                    location.value.latitude,
                    location.value.longitude,
                    waterTemp.value.toInt()
                )
            )

            // On failure, the exception's message is shown, or FAILURE_MESSAGE if it has none, and
            // isDone is left unchanged.
            result.exceptionOrNull()?.let {
                message.value = it.message.orEmpty().ifEmpty { WaterTempSubmitResult.FAILURE_MESSAGE }
            }
            if (result.isSuccess) {
                // An empty success string from the use case falls back to SUCCESS_MESSAGE.
                message.value = result.getOrThrow().ifEmpty { WaterTempSubmitResult.SUCCESS_MESSAGE }
                _isDone.value = true
            }
        }
    }

    /**
     * All three conditions must hold. For example, "12" at (55.7, 12.5) is valid, but the same
     * temperature at (0,0) is not.
     */
    private fun checkValidity() {
        if (!isError.value && location.value != LatLng(0.0, 0.0) && waterTemp.value.isNotEmpty()) {
            _isValid.value = true
        } else {
            _isValid.value = false
        }
    }

    fun login(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeLogin(
                activity,
                onSuccess = {
                    _isLoggedIn.value = loginUseCase.safeGetIsLoggedIn()
                    if (_isLoggedIn.value) {
                        // The credentials arrive in a separate coroutine, so for a short time
                        // isLoggedIn can be true before userCredentials is set.
                        viewModelScope.launch { userCredentials = loginUseCase.safeGetLoginCredentials() }
                    }
                },
                onFailure = { }
            )
        }
    }

    fun createLogin(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeRegister(
                activity,
                onSuccess = {
                    _isLoggedIn.value = loginUseCase.safeGetIsLoggedIn()
                    if (_isLoggedIn.value) {
                        // As in login, the credentials are filled in asynchronously after a
                        // successful registration.
                        viewModelScope.launch { userCredentials = loginUseCase.safeGetLoginCredentials() }
                    }
                }
            )
        }
    }
}
