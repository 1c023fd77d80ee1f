// Stand-in for the Play in-app review service: told a task's result.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
