/*
 * Holds a request's result as LiveData: it starts Idle, moves to Loading or Error while keeping
 * the last known data, and to Success with new data. getData reads that data from whichever state
 * is current, so setLoading and setError carry it forward without callers passing it.
 */
package app.lifecycle3

import androidx.lifecycle.MutableLiveData

class ResultLiveData<T> : MutableLiveData<ResultLiveData.ResultState<T>>() {
    init {
        value = ResultState.Idle
    }

    fun setError(error: Throwable) {
        value = ResultState.Error(error, getData())
    }

    fun setLoading() {
        value = ResultState.Loading(getData())
    }

    /**
     * Idle has no data, so it returns null; e.g. Success(5), then setLoading, then setError gives
     * Error with previousData 5.
     */
    fun getData(): T? {
        return when (val resultState = value) {
            is ResultState.Success -> resultState.data
            is ResultState.Loading -> resultState.previousData
            is ResultState.Error -> resultState.previousData
            else -> null
        }
    }

    /**
     * Assigning value must happen on the main thread; postValue = true uses postValue for other
     * threads, where rapid posts may merge so only the last is delivered.
     */
    fun setData(data: T, postValue: Boolean = false) {
        if (postValue) {
            postValue(ResultState.Success(data))
        } else {
            value = ResultState.Success(data)
        }
    }

    /**
     * The states compare by content, so two Success states holding equal data are equal.
     */
    sealed class ResultState<out T> {
        object Idle : ResultState<Nothing>()

        class Loading<T>(val previousData: T? = null) : ResultState<T>() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Loading<*>) return false
                if (previousData != other.previousData) return false

                return true
            }

            override fun hashCode(): Int = previousData?.hashCode() ?: 0

            override fun toString(): String = "Loading(previousData=$previousData)"
        }

        class Success<T>(val data: T) : ResultState<T>() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success<*>) return false
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int = data?.hashCode() ?: 0

            override fun toString(): String = "Success(data=$data)"
        }

        class Error<T>(val error: Throwable, val previousData: T? = null) : ResultState<T>() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error<*>) return false
                if (error != other.error) return false
                if (previousData != other.previousData) return false

                return true
            }

            /**
             * Combines the error and data hashes with factor 31; null data counts as 0.
             */
            override fun hashCode(): Int {
                var result = error.hashCode()
                result = 31 * result + (previousData?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "Error(error=$error, previousData=$previousData)"
        }
    }
}
