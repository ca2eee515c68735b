/*
 * Contract for receiving a listener, delivering resources and returning a result.
 */
package unnamed;

public interface Loader {

    void setListener(Listener listener);

    Object getResult();

    void deliver(Resource<?> data, ImageDataSource dataSource, boolean isFullSize);
}
