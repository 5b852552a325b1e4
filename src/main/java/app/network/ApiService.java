package app.network;

import app.model.AddOrder;
import app.model.ClassListData;
import app.model.PlaceListData;
import app.model.ServiceListData;
import app.model.SimpleStatus;
import app.model.StatusResponse;
import app.model.UserRegistration;

import g.b.e_2;
import g.b.f_2;
import g.b.k;
import g.b.n;
import g.b.p;

import e.D;
import e.N;

import java.util.HashMap;

public interface ApiService {

    @f_2("get-stitch-type")
    g.b_2<ServiceListData> getStitchTypes();

    @k
    @n("add-user")
    g.b_2<UserRegistration> addUser(@p("name") N name, @p("email") N email,
                                     @p("contact") N contact,
                                     @p("location") N location,
                                     @p("password") N password,
                                     @p("lat") N latittude,
                                     @p("lng") N longitude,
                                     @p("gender") N gender,
                                     @p("device_token") N device_token,
                                     @p D.b_2 file);

    @e_2
    @n("check-provider-service")
    g.b_2<StatusResponse> checkProviderService(@g.b.d_2 HashMap<String, Object> map);

    @f_2("get-service-class")
    g.b_2<ClassListData> getServiceClasses();

    @e_2
    @n("user-forgot")
    g.b_2<String> userForgot(@g.b.d_2 HashMap<String, Object> map);

    @f_2("get-providers")
    g.b_2<PlaceListData> getProviders();

    @e_2
    @n("add-order")
    g.b_2<AddOrder> addOrder(@g.b.d_2 HashMap<String, Object> map);

    @e_2
    @n("user-password-update")
    g.b_2<SimpleStatus> updatePassword(@g.b.d_2 HashMap<String, Object> map);

    @e_2
    @n("user-login")
    g.b_2<SimpleStatus> login(@g.b.d_2 HashMap<String, Object> map);
}
