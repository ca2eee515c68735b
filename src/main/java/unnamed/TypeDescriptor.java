package unnamed;

public interface TypeDescriptor {
    
    public Class<?> getJavaClass();
    
    public boolean isNullable();
   
    public TypeDescriptor getParent();
    
    public Member[] getMembers();
}
