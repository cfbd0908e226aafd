// Stands in for lifecycle's MutableLiveData under a short name: d observes, f posts a value.
package androidx.lifecycle;

public final class y_2 extends MutableLiveData<Object> {
    public void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public void f(Object value) {
        postValue(value);
    }
}
