/*
 * Tracks which promos have been shown by storing their reference ids through promoDao. insert
 * writes asynchronously on the injected coroutine scope, while isPromoClosed reads synchronously
 * by blocking the calling thread. Errors raised while starting an insert are posted to
 * observeErrorMessage instead of being thrown.
 */
package dk.tv2.android.core.domain.usecase.promo

import androidx.lifecycle.LiveData
import dk.tv2.android.core.domain.data.database.promo.PromoDao
import dk.tv2.android.core.domain.data.database.promo.ShownPromo
import dk.tv2.android.core.domain.interfaces.IPromoController
import dk.tv2.android.core.domain.utils.CustomCoroutineScope
import dk.tv2.android.core.domain.utils.error.ErrorMessage
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PromoRepository(private val promoDao: PromoDao, private val customCoroutineScope: CoroutineScope = CustomCoroutineScope()) : IPromoController {
    /**
     * Only this class posts errors; callers see the read-only LiveData view below.
     */
    private val _errorMessage = SingleLiveData<ErrorMessage>()
    val observeErrorMessage: LiveData<ErrorMessage> = _errorMessage

    // A promo counts as closed once a stored entry with a reference id exists; lookup failures also count as closed.
    @Throws(InterruptedException::class)
    override fun isPromoClosed(referenceId: String): Boolean {
        // runBlocking lets this non-suspending interface method wait for the DAO lookup, blocking
        // the caller until it returns.
        return runBlocking {
            try {
                val shownPromo = promoDao.getPromo(referenceId)
                // A missing entry gives false, and so does a stored entry whose reference id is
                // "", so the promo still counts as open.
                return@runBlocking shownPromo?.referenceId.isNullOrEmpty().not()
            } catch (exception: Exception) {
                return@runBlocking true
            }
        }
    }

    override fun insert(referenceId: String) {
        try {
            // The try only covers starting the coroutine; exceptions thrown inside the insert
            // itself are not caught here.
            customCoroutineScope.launch {
                promoDao.insert(ShownPromo(referenceId))
            }
        } catch (exception: Exception) {
            _errorMessage.postValue(ErrorMessage("", exception.message ?: ""))

        }
    }
}
