/*
 * Describes a type by its Java class, nullability, parent descriptor and reflective members.
 */
package unnamed;

import java.lang.reflect.Member;

public interface TypeDescriptor {
    
    public Class<?> getJavaClass();
    
    public boolean isNullable();
   
    public TypeDescriptor getParent();
    
    public Member[] getMembers();
}
