/*
 * Defines three priority levels whose numbers, 1 to 3, rise with importance; getValue returns that
 * number.
 */
package unnamed;

public interface Priorities {
    public enum Priority
    {
        LOW(1),
        NORMAL(2),
        HIGHT(3);

        public final int value;
        private Priority(int value){
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }
}
