#!/usr/bin/env python3
"""Stand-in for the company's SIPREM backend that the SolScr app calls: the PHP web service under
webservice_off/ (OMM_scr.php by `accion`, tablas2_scr.php, recibirOrdenes.php, peticion_orden.php,
send_sms/index.php, the uploads), public/cambiarPass.php, the exception receiver siprem/vistas/OMM.php
and the change-password API api/v2/session_control/ of ChangePassService.

    python3 stubs/backend/server.py --port 8080 [--seed stubs/backend/seed.json]

It listens on 127.0.0.1 only; the app is pointed at it with -Dsolscr.base_url=http://127.0.0.1:8080/.
Data comes from seed.json and what the app posts is kept in memory for later answers. SMS codes
(there is no SMS gateway) are printed on stdout as "SMS <phone>: <text>".

`accion` values of OMM_scr.php without a caller in the app, named here: initialValidations,
sessionStates, serverDate, appVersion, updateState, respuestaMovimientoMateriales
(respuesta=aceptar|rechazar); send_sms/index.php and cambiarPass.php take no accion of their own.
"""
import argparse
import json
import os
import random
import re
import sqlite3
import sys
import threading
from datetime import datetime
from email import policy
from email.parser import BytesParser
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

# Tables that AppDatabaseManager.borrarTablasReenviadas empties before each new order is inserted,
# so they travel again with every new order.
REENVIADAS = ("open_mater_i", "open_mater_r", "open_desc_mi", "open_desc_mr", "open_pasosflujo")

ESTADO = {}  # the backend's state: seed plus everything posted
LOCK = threading.Lock()


class Falla(Exception):
    """An answer other than 200: (status, body)."""


def cargar(ruta):
    seed = json.load(open(ruta, encoding="utf-8"))
    ESTADO.update(version=seed["version"], estados=seed["estados"], empresas=seed["empresas"], sesiones={},
             peticiones=[], paquetes=[], archivos=[], posiciones=[], excepciones=[], reportes=[],
             listas_imagenes=[], sms=[], controles={})
    for emp in ESTADO["empresas"]:
        emp.setdefault("tablas", {}), emp.setdefault("esquemas", {}), emp.setdefault("albaranes", [])
        emp["filas"] = {t: [] for t in emp["esquemas"]}
        emp["orden"] = {}  # NUM_OS -> order tables; its assignment is the USUARIO of its open_ordenes row
        emp["estado"] = {}  # NUM_OS -> asignada | confirmada | ejecutada | reprogramada
        for orden in emp.get("ordenes", []):
            num = filas(orden["open_ordenes"])[0]["NUM_OS"]
            emp["orden"][num], emp["estado"][num] = orden, "asignada"
        emp["albaran"] = {a["cod_albaran"]: dict(a, estado="pendiente") for a in emp["albaranes"]}


# --- seed helpers ---------------------------------------------------------------------------------

def filas(tabla):
    return [dict(zip(tabla[0], fila)) for fila in tabla[1:]]


def valor_sql(v):
    if v is None:
        return "NULL"
    if isinstance(v, (int, float)):
        return str(v)
    return "'" + str(v).replace("'", "''") + "'"


def agregar(destino, tablas, nombres=None):
    """Adds to destino (table -> INSERT statements) the rows of tablas, or only of the tables named."""
    for nombre, tabla in tablas.items():
        if (nombres is None or nombre in nombres) and len(tabla) > 1:
            destino.setdefault(nombre, []).extend(
                "INSERT INTO %s (%s) VALUES (%s)" % (nombre, ",".join(tabla[0]), ",".join(map(valor_sql, f)))
                for f in tabla[1:])
    return destino


def tablas_y_cadenas(destino):
    # The app splits cadena[i] at each ";" outside a quoted value and runs the statements one by one.
    return {"tabla": list(destino), "cadena": [";".join(s) for s in destino.values()]}


def empresa(bd=None, codigo=None):
    for emp in ESTADO["empresas"]:
        if (bd is not None and emp["bd"] == bd) or (codigo is not None and emp["codigo"] == str(codigo)):
            return emp
    raise Falla(404, {"mensaje": "fail_empresa"})


def usuario(emp, user):
    if str(user) not in emp["usuarios"]:
        raise Falla(404, {"mensaje": "fail_user"})
    return emp["usuarios"][str(user)]


def buscar_usuario(user):
    for emp in ESTADO["empresas"]:
        if str(user) in emp["usuarios"]:
            return emp, emp["usuarios"][str(user)]
    raise Falla(404, {"mensaje": "fail_user"})


def asignado(emp, num):
    return filas(emp["orden"][num]["open_ordenes"])[0]["USUARIO"]


def version(texto):
    return [int(x) for x in re.findall(r"\d+", texto or "")]


def ahora(formato="%Y-%m-%d %H:%M"):
    return datetime.now().strftime(formato)


def enviar_sms(telefono, texto):
    ESTADO["sms"].append((telefono, texto))
    print("SMS %s: %s" % (telefono, texto), flush=True)


def nuevo_codigo(cifras=6):
    # SmsReceiver reads six digits right after "<#>"; ChangePassActivity's code step has four boxes.
    return random.randint(10 ** (cifras - 1), 10 ** cifras - 1)


# --- webservice_off/OMM_scr.php (and siprem/vistas/OMM.php), by accion ----------------------------

def login(f):
    try:
        emp = empresa(codigo=f["cod"])
        u = usuario(emp, f["user"])
    except Falla as e:
        return e.args[1]
    if u["pass"] != f["pass"]:
        return {"mensaje": "fail_pass"}
    if version(f["version"]) < version(ESTADO["version"]):
        return {"mensaje": "fail_version"}
    sesion = ESTADO["sesiones"].get((emp["bd"], f["user"]))
    if sesion and sesion["imei"] != f["imei"]:
        return {"mensaje": "fail_sesion"}
    if u.get("cambiar_pass"):
        return {"mensaje": "cambiar_pass"}
    ESTADO["sesiones"][(emp["bd"], f["user"])] = {"imei": f["imei"], "token": f.get("token"), "estado": f.get("estado"),
                                             "dispositivo": [f.get(k) for k in ("device", "model", "os_version")]}
    u["token"] = f.get("token")
    return {"mensaje": "ok_login", "fecha": ahora(), "empresa": emp["bd"]}


def logout(f):
    emp = empresa(bd=f["contrata"])
    usuario(emp, f["user"])
    if ESTADO["sesiones"].get((emp["bd"], f["user"]), {}).get("imei") == f["imei"]:
        del ESTADO["sesiones"][(emp["bd"], f["user"])]
    return {"mensaje": "ok_logout"}


def update_token(f):
    emp, u = buscar_usuario(f["usuario"])
    u["token"] = f["token"]
    return {"mensaje": "ok_token"}


def update_state(f):
    emp, u = buscar_usuario(f["nif"])
    sesion = ESTADO["sesiones"].get((emp["bd"], f["nif"]))
    if sesion is None:
        return {"error": True, "message": "No hay una sesión abierta"}
    sesion["estado"] = f["estado"]
    return {"error": False, "message": "Estado actualizado"}


def initial_validations(f):
    al_dia = version(f["version"]) >= version(ESTADO["version"])
    return {"error": False, "message": "ok" if al_dia else "Debe actualizar la aplicación", "version": ESTADO["version"],
            "versionStatus": al_dia, "estados": ESTADO["estados"], "fecha": ahora()}


def mis_ordenes(f):
    """The orders assigned to the user and not yet confirmed are new; the orders the device has that
    are no longer the user's are to be unassigned. `ordenes` is "a,b" or "a:estado,b:estado"."""
    emp = empresa(bd=f["bd"])
    usuario(emp, f["user"])
    en_equipo = [x.split(":")[0] for x in f["ordenes"].split(",") if x]
    nuevas = [n for n in emp["orden"] if asignado(emp, n) == f["user"] and emp["estado"][n] == "asignada"]
    datos = [tablas_y_cadenas(agregar(agregar({}, emp["orden"][n]), emp["tablas"], REENVIADAS)) for n in nuevas]
    desasignar = [n for n in en_equipo if n not in emp["orden"] or asignado(emp, n) != f["user"]]
    return {"mensaje": "ok", "numOrden": nuevas, "datos": datos, "desasignar": desasignar}


def ok_ordenes(f):
    """`ordenes` is "new1,new2#unassigned1,...": the new ones are now on the device."""
    emp = empresa(bd=f["bd"])
    usuario(emp, f["user"])
    for n in f["ordenes"].split("#")[0].split(","):
        if n in emp["orden"] and asignado(emp, n) == f["user"] and emp["estado"][n] == "asignada":
            emp["estado"][n] = "confirmada"
    return {"mensaje": "ok"}


def mis_peticiones(f):
    """`peticiones` is "idServer:estado,...": answers the requests whose state changed on the server."""
    emp = empresa(bd=f["bd"])
    usuario(emp, f["user"])
    en_equipo = dict(x.split(":") for x in f["peticiones"].split(",") if x)
    return {"peticiones": [p for p in ESTADO["peticiones"] if str(p["idServer"]) in en_equipo
                           and str(p["estado"]) != en_equipo[str(p["idServer"])]]}


def mis_mensajes(f):
    emp = empresa(bd=f["bd"])
    tiene = set(f["mensajes"].split(","))
    return [m for m in usuario(emp, f["tecnico"]).get("mensajes", []) if str(m["id"]) not in tiene]


def listar_tabla(f):
    emp = empresa(bd=f["bd"])
    lista = filas(emp["tablas"][f["tabla"]]) if f["tabla"] in emp["tablas"] else []
    lista += emp["filas"].get(f["tabla"], [])
    if f.get("user") is not None:
        lista = [r for r in lista if str(r.get("usuario")) == f["user"]]
    return {f["tabla"]: lista}


def manage_tabla(f):
    """Inserts a row: `valores` is an SQL tuple in the table's column order, or form fields."""
    emp = empresa(bd=f["bd"])
    columnas = emp["esquemas"].get(f["tabla"])
    if f["tipo"] != "insertTabla" or columnas is None:
        return {"mensaje": "fail_tabla"}
    valores = f["valores"].strip()
    if valores.startswith("("):
        try:
            fila = list(sqlite3.connect(":memory:").execute("SELECT " + valores[1:-1]).fetchone())
        except sqlite3.Error:
            return {"mensaje": "fail_valores"}
        fila = dict(zip(columnas if len(fila) == len(columnas) else columnas[1:], fila))
    else:
        fila = dict(parse_qsl(valores, keep_blank_values=True))
    fila["id"] = len(emp["filas"][f["tabla"]]) + 1
    emp["filas"][f["tabla"]].append(fila)
    return {"mensaje": "ok", "id": fila["id"]}


def set_positions(f):
    registros = [r.split(",") for r in f["datos"].split("#") if r]
    if not registros:
        return {"mensaje": "fail_posicion"}
    ESTADO["posiciones"].extend(registros)
    return {"mensaje": "ok_posicion"}


def set_excepciones(f):
    ESTADO["excepciones"].extend(r.split(",") for r in f["datos"].split("#") if r)
    return {"mensaje": "ok_excepcion"}


def set_reporte_error(f):
    usuario(empresa(bd=f["empresa"]), f["usuario"])
    ESTADO["reportes"].append(f)
    return {"mensaje": "ok", "id": len(ESTADO["reportes"])}


def lista_imagenes(f):
    usuario(empresa(bd=f["contrata"]), f["tecnico"])
    ESTADO["listas_imagenes"].append((f["tecnico"], f["fecha"], [r.split(", ") for r in f["listaImagenes"].split("#") if r]))
    return {"mensaje": "ok"}


def new_pass(f):
    emp, u = buscar_usuario(f["user"])
    u["pass"], u["cambiar_pass"] = f["nuevaPass"], False
    return {"mensaje": "ok_pass"}


def pendientes(emp, codtecnico, nif=None):
    return [a for a in emp["albaran"].values() if a["estado"] == "pendiente" and a["cod_tecnico"] == codtecnico
            and (nif is None or a["nif"] == nif)]


def materiales(emp, albaran):
    """Lines, articles and series of a delivery note, as OnlyMaterialsResponse."""
    articulos = {str(a["codarticulo"]): a for a in filas(emp["tablas"]["articulos"])}
    return {"albalineas": albaran["lineas"], "materiales": [articulos[l["codarticulo"]] for l in albaran["lineas"]],
            "series": [dict(s, codtecnico=int(albaran["cod_tecnico_r"])) for s in albaran["series"]]}


def notificacion(emp, albaran):
    n = {k: albaran[k] for k in ("cod_albaran", "cod_tecnico", "cod_tecnico_r", "nif", "tipo_mov", "fecha", "hora")}
    n["IMEI"] = ESTADO["sesiones"].get((emp["bd"], albaran["nif"]), {}).get("imei", "")
    if albaran["forzado"]:
        return dict(n, accion="movimiento_materiales_cerrado", **materiales(emp, albaran))
    m = materiales(emp, albaran)
    return dict(n, accion="movimiento_materiales",
                materiales=[{"codarticulo": art["codarticulo"], "referencia": art["referencia"],
                             "descripcion_corta": art["descripcion_corta"], "cantidad": int(l["cantidad"])}
                            for art, l in zip(m["materiales"], albaran["lineas"])],
                series=[{"referencia": art["referencia"], "series": [{"serie": s["serie"]} for s in albaran["series"]
                                                                     if s["codarticulo"] == art["codarticulo"]]}
                        for art in m["materiales"] if art["serie"] == 1])


def refresh_materiales(f):
    emp = empresa(bd=f["basedatos"])
    lista = pendientes(emp, f["codtecnico"], f["nif"])
    return {"movimiento_notificado": [notificacion(emp, a) for a in lista if not a["forzado"]],
            "movimiento_forzado": [notificacion(emp, a) for a in lista if a["forzado"]]}


def actualizar_notificaciones(f):
    emp = empresa(bd=f["basedatos"])
    return {"mensaje": "ok", "pendientes": len(pendientes(emp, f["codtecnico"]))}


def albaran_del_tecnico(f):
    a = empresa(bd=f["basedatos"])["albaran"].get(f["albaran"])
    if a is None or a["cod_tecnico"] != f["codtecnico"] or a["nif"] != f["nif"]:
        raise Falla(404, "fail_albaran")
    return a


def update_estado_notificacion(f):
    albaran_del_tecnico(f)["estado"] = "recibido"
    return "ok"


def respuesta_movimiento(f):
    a = albaran_del_tecnico(f)
    if a["estado"] != "pendiente" or f["respuesta"] not in ("aceptar", "rechazar"):
        raise Falla(409, "fail_respuesta")
    a["estado"], a["receptor"] = ("aceptado" if f["respuesta"] == "aceptar" else "rechazado"), f["codcliente_receptor"]
    return materiales(empresa(bd=f["basedatos"]), a) if f["respuesta"] == "aceptar" else "ok"


ACCIONES = {
    "login": login, "logout": logout, "updateToken": update_token, "updateState": update_state,
    "initialValidations": initial_validations, "sessionStates": lambda f: ESTADO["estados"],
    "serverDate": lambda f: {"fecha": ahora("%Y-%m-%d"), "hora": ahora("%H:%M:%ESTADO")},
    "appVersion": lambda f: {"version": ESTADO["version"]},
    "misOrdenes": mis_ordenes, "okOrdenes": ok_ordenes, "misPeticionesOrdenes": mis_peticiones,
    "misMensajes": mis_mensajes, "listarTabla": listar_tabla, "manageTabla": manage_tabla,
    "setPositions": set_positions, "setExcepciones": set_excepciones, "setReporteError": set_reporte_error,
    "listaImagenes": lista_imagenes, "newPass": new_pass, "refreshMateriales": refresh_materiales,
    "actualizarNotificaciones": actualizar_notificaciones, "updateEstadoNotificacion": update_estado_notificacion,
    "respuestaMovimientoMateriales": respuesta_movimiento,
}


def omm(f, *_):
    if f.get("accion") not in ACCIONES:
        raise Falla(400, {"mensaje": "fail_accion"})
    return ACCIONES[f["accion"]](f)


# --- the other endpoints -------------------------------------------------------------------------

def tablas2(f, *_):
    """Login sync: the company's tables, the user's own rows, the user's open orders and requests."""
    emp = empresa(bd=f["bd"])
    u = usuario(emp, f["username"])
    destino = agregar(agregar({}, emp["tablas"]), u.get("tablas", {}))
    for n in emp["orden"]:
        if asignado(emp, n) == f["username"] and emp["estado"][n] in ("asignada", "confirmada"):
            agregar(destino, emp["orden"][n])
    peticiones = [p for p in ESTADO["peticiones"] if str(p["usuario"]) == f["username"] and p["empresa"] == emp["bd"]]
    return dict(tablas_y_cadenas(destino), peticionesOrdenes=peticiones)


def recibir_ordenes(paquete, *_):
    """An executed or rescheduled order package: stored; "ok" when every order is the user's."""
    emp = empresa(bd=paquete["empresa"])
    usuario(emp, paquete["usuario"])
    ESTADO["paquetes"].append(paquete)
    for orden in paquete["datos"]:
        if orden.get("orden") not in emp["orden"] or asignado(emp, orden["orden"]) != paquete["usuario"]:
            return {"mensaje": "fail_orden"}
    for orden in paquete["datos"]:
        reprogramada = any("ordenes_reprogramadas" in t.values() for t in orden.get("datos") or [])
        emp["estado"][orden["orden"]] = "reprogramada" if reprogramada else "ejecutada"
    return {"mensaje": "ok"}


def peticion_orden(p, *_):
    usuario(empresa(bd=p["empresa"]), p["usuario"])
    p = dict(p, idServer=len(ESTADO["peticiones"]) + 1, estado=1)
    p.setdefault("tipoIrregularidades", [])
    ESTADO["peticiones"].append(p)
    return {"mensaje": "ok", "id": p["idServer"]}


def send_sms(f, *_):
    try:
        emp, u = buscar_usuario(f["usuario"])
    except Falla as e:
        return e.args[1]
    if u["telefono"] != f["telefono"]:
        return {"mensaje": "fail_telefono"}
    u["codigo_sms"] = nuevo_codigo()
    enviar_sms(u["telefono"], "<#>%s es su código de verificación" % u["codigo_sms"])
    return {"mensaje": "ok"}


def cambiar_pass(f, *_):
    emp, u = buscar_usuario(f["usuario"])
    u["cambiar_pass"] = True
    return {"mensaje": "ok"}


def subida(requeridos, respuesta):
    def guardar(partes, ruta, peticion):
        faltan = [r for r in requeridos if r not in partes]
        if faltan:
            raise Falla(400, "faltan " + ",".join(faltan))
        ESTADO["archivos"].append({"ruta": ruta, "autorizacion": peticion.headers.get("Authorization"),
                              **{k: (v if isinstance(v, str) else "%d bytes" % len(v)) for k, v in partes.items()}})
        return respuesta
    return guardar


def envoltura(datos=None, codigo=None, mensaje=None):
    """ApiResponseWrapper of the utils library: success, error {code, message}, data."""
    if codigo:
        return {"success": False, "error": {"code": codigo, "message": mensaje}, "data": None}
    return {"success": True, "error": None, "data": datos}


def session_control(cuerpo, ruta, peticion):
    metodo = peticion.command
    paso, _, ident = ruta.rsplit("/session_control/", 1)[1].partition("/")
    if paso == "find-user-verify" and metodo == "POST":
        try:
            emp = empresa(codigo=cuerpo["code"])
            u = usuario(emp, cuerpo["usuario"])
        except Falla:
            return envoltura(codigo="404", mensaje="Usuario o empresa no encontrados")
        if u["telefono"] != cuerpo["phone"]:
            return envoltura(codigo="400", mensaje="El teléfono no corresponde al usuario")
        ident = str(len(ESTADO["controles"]) + 1)
        ESTADO["controles"][ident] = {"u": u, "codigo": nuevo_codigo(4), "verificado": False}
        enviar_sms(u["telefono"], "Su código de verificación es %s" % ESTADO["controles"][ident]["codigo"])
        return envoltura({"message": "Código enviado", "idSessionControl": int(ident)})
    control = ESTADO["controles"].get(ident)
    if control is None:
        return envoltura(codigo="404", mensaje="Sesión de control no encontrada")
    if paso == "find-code-verify" and metodo == "POST":
        if cuerpo.get("code") != control["codigo"]:
            return envoltura(codigo="400", mensaje="Código incorrecto")
        control["verificado"] = True
        return envoltura({"message": "Código verificado"})
    if paso == "update-code-verify" and metodo == "PUT":
        control["codigo"], control["verificado"] = nuevo_codigo(4), False
        enviar_sms(control["u"]["telefono"], "Su código de verificación es %s" % control["codigo"])
        return envoltura({"message": "Código reenviado"})
    if paso == "update-password" and metodo == "PUT":
        if not control["verificado"]:
            return envoltura(codigo="403", mensaje="El código no ha sido verificado")
        control["u"]["pass"], control["u"]["cambiar_pass"] = cuerpo["password"], False
        del ESTADO["controles"][ident]
        return envoltura({"message": "Contraseña actualizada"})
    raise Falla(404, "fail_ruta")


RUTAS = {
    "/webservice_off/OMM_scr.php": omm, "/siprem/vistas/OMM.php": omm,
    "/webservice_off/tablas2_scr.php": tablas2, "/webservice_off/recibirOrdenes.php": recibir_ordenes,
    "/webservice_off/peticion_orden.php": peticion_orden, "/webservice_off/send_sms/index.php": send_sms,
    "/public/cambiarPass.php": cambiar_pass,
    "/webservice_off/upload_images.php": subida(("uploaded_file", "basedatos", "fecha_guardada"), "okay"),
    "/webservice_off/upload_bd.php": subida(("uploaded_file",), "ok"),
    "/webservice_off/upload_images_peticion_orden.php": subida(("imagen", "tecnico", "empresa", "timestamp"), "ok"),
}


class Manejador(BaseHTTPRequestHandler):

    def leer(self):
        cuerpo = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        tipo = self.headers.get("Content-Type", "")
        if tipo.startswith("multipart/form-data"):
            mensaje = BytesParser(policy=policy.HTTP).parsebytes(
                b"Content-Type: " + tipo.encode() + b"\r\n\r\n" + cuerpo)
            return {p.get_param("name", header="content-disposition"):
                    p.get_payload(decode=True) if p.get_filename() else p.get_payload(decode=True).decode()
                    for p in mensaje.iter_parts()}
        if tipo.startswith("application/json"):
            return json.loads(cuerpo or b"null")
        return dict(parse_qsl(cuerpo.decode(), keep_blank_values=True))

    def atender(self):
        ruta = self.path.split("?")[0]
        manejar = session_control if "/api/v2/session_control/" in ruta else RUTAS.get(ruta)
        try:
            if manejar is None:
                raise Falla(404, {"mensaje": "fail_ruta"})
            datos = self.leer()
            with LOCK:
                respuesta = manejar(datos, ruta, self)
            estado = 200
        except Falla as e:
            estado, respuesta = e.args
        except (KeyError, TypeError, ValueError, AttributeError) as e:
            estado, respuesta = 400, {"mensaje": "fail_datos", "detalle": repr(e)}
        texto = respuesta if isinstance(respuesta, str) else json.dumps(respuesta, ensure_ascii=False, separators=(",", ":"))
        cuerpo = texto.encode()
        self.send_response(estado)
        self.send_header("Content-Type", ("text/plain" if isinstance(respuesta, str) else "application/json") + "; charset=utf-8")
        self.send_header("Content-Length", str(len(cuerpo)))
        self.end_headers()
        self.wfile.write(cuerpo)

    do_POST = do_PUT = atender


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    parser.add_argument("--port", type=int, required=True)
    parser.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    args = parser.parse_args()
    cargar(args.seed)
    servidor = ThreadingHTTPServer(("127.0.0.1", args.port), Manejador)
    print("backend stand-in on http://127.0.0.1:%d/" % servidor.server_address[1], flush=True)
    try:
        servidor.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
